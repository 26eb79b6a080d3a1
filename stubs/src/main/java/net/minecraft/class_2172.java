// Stand-in for Minecraft's CommandSource: suggests the candidates that start with what is typed.
package net.minecraft;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

public interface class_2172 {
    static CompletableFuture<Suggestions> method_9265(Iterable<String> candidates, SuggestionsBuilder builder) {
        for (String candidate : candidates) {
            if (candidate.startsWith(builder.getRemaining())) {
                builder.suggest(candidate);
            }
        }
        return builder.buildFuture();
    }
}
