// Stand-in for Brigadier's CommandDispatcher: parses typed text word by word through the tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public ParseResults<S> parse(String input, S source) {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        String rest = input;
        while (!rest.isEmpty()) {
            int space = rest.indexOf(' ');
            ArgumentBuilder<S> next = node.match(space < 0 ? rest : rest.substring(0, space), source, arguments);
            if (next == null) {
                break;
            }
            node = next;
            rest = space < 0 ? "" : rest.substring(space + 1);
        }
        return new ParseResults<>(input, new CommandContext<>(source, arguments), node, rest);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ParseResults<S> parse = parse(input, source);
        if (parse.node() == root || !parse.rest().isEmpty()) {
            throw new CommandSyntaxException("Unknown command: " + input);
        }
        if (parse.node().getCommand() == null) {
            // Brigadier reports a node without a command as Unknown command, not with this
            // message.
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return parse.node().getCommand().run(parse.context());
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.input();
        int start = input.lastIndexOf(' ') + 1;
        ParseResults<S> before = parse(input.substring(0, start), parse.context().getSource());
        SuggestionsBuilder builder = new SuggestionsBuilder(input.substring(start));
        if (before.rest().isEmpty()) {
            before.node().suggest(before.context(), builder);
        }
        return builder.buildFuture();
    }
}
