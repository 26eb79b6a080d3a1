// Stand-in for Brigadier's SuggestionsBuilder: the word being typed and the completions for it.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> suggestions = new ArrayList<>();

    public SuggestionsBuilder(String remaining) {
        this.remaining = remaining;
    }

    public String getRemaining() {
        return remaining;
    }

    public void suggest(String text) {
        suggestions.add(text);
    }

    public CompletableFuture<Suggestions> buildFuture() {
        // Keeps insertion order and duplicates; Brigadier removes duplicates and sorts them.
        return CompletableFuture.completedFuture(new Suggestions(suggestions));
    }
}
