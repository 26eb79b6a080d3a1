// Stand-in for Minecraft's ServerWorld: its key and spawn position.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final class_5321<class_1937> key;
    private final class_2338 spawn;

    public class_3218(class_5321<class_1937> key, class_2338 spawn) {
        this.key = key;
        this.spawn = spawn;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_2338 method_43126() {
        return spawn;
    }
}
