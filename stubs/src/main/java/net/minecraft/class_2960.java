// Stand-in for Minecraft's Identifier: "namespace:path".
package net.minecraft;

public record class_2960(String namespace, String path) {
    /** Null when the text is no valid identifier; the namespace is minecraft when omitted. */
    public static class_2960 method_12829(String text) {
        int colon = text.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : text.substring(0, colon);
        String path = text.substring(colon + 1);
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            return null;
        }
        return new class_2960(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
