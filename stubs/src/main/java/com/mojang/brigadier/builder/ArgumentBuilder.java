// Stand-in for Brigadier's argument builders and command nodes: a literal word, or an argument
// when it has a type.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Map<String, ArgumentBuilder<S>> children = new LinkedHashMap<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;
    private SuggestionProvider<S> suggestions;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        // Brigadier merges a child into an existing one of the same name; this put replaces it.
        children.put(child.name, child);
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public ArgumentBuilder<S> suggests(SuggestionProvider<S> suggestions) {
        this.suggestions = suggestions;
        return this;
    }

    public Command<S> getCommand() {
        return command;
    }

    /** The usable child that takes this word, its argument value stored; null when none does. */
    public ArgumentBuilder<S> match(String word, S source, Map<String, Object> arguments) {
        // Children are tried in insertion order and the first fit wins; Brigadier prefers a
        // matching literal over arguments.
        for (ArgumentBuilder<S> child : children.values()) {
            if (!child.requirement.test(source)) {
                continue;
            }
            if (child.type == null) {
                if (child.name.equals(word)) {
                    return child;
                }
            } else {
                try {
                    arguments.put(child.name, child.type.parse(word));
                    return child;
                } catch (CommandSyntaxException e) {
                    // Not this child's kind of word.
                }
            }
        }
        return null;
    }

    public void suggest(CommandContext<S> context, SuggestionsBuilder builder) {
        for (ArgumentBuilder<S> child : children.values()) {
            if (!child.requirement.test(context.getSource())) {
                continue;
            }
            if (child.type == null) {
                if (child.name.startsWith(builder.getRemaining())) {
                    builder.suggest(child.name);
                }
            } else if (child.suggestions != null) {
                child.suggestions.getSuggestions(context, builder);
            }
        }
    }
}
