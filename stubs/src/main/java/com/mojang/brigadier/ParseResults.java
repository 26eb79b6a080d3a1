// Stand-in for Brigadier's ParseResults: the typed text, the last node reached and what is left.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public record ParseResults<S>(String input, CommandContext<S> context, ArgumentBuilder<S> node, String rest) {
}
