/*
 * Registers the remhome, sethome, home and homes commands on a Brigadier dispatcher, with reload
 * as a subcommand of homes. Every root except the bare homes listing is gated by
 * homedata.hasHomePermission. Handlers take the player from the command source and use the string
 * from method_5845 as the key into HomeStorage, then answer with a chat message. Setting and
 * removing homes go through HomeStorage, which writes its file at once. Teleports read a stored
 * homedata, rebuild its world key and move the player to the centre of the stored block.
 */
package com.lorvania.homemod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2709;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7157;
import net.minecraft.class_7924;

/**
 * Every handler returns 1 once it has a player, even when it only reports an error to the player;
 * method_9207 throws for any other source.
 */
public class HomeCommands {

    /**
     * Suggests the names currently stored under this player's key, so remhome and home complete
     * from live data; a player with no entry gets an empty list from getHomeNames and so no
     * suggestions.
     */
    private static final SuggestionProvider<class_2168> HOME_SUGGESTIONS = (context, builder) -> {
        class_3222 player = context.getSource().method_44023();
        List<String> homeNames = HomeStorage.getHomeNames(player.method_5845());
        return class_2172.method_9265(homeNames, builder);
    };


    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {

        // This check is not admin-only, so it passes with the homes.remove node or permission
        // level 2; StringArgumentType.word() limits the name to one unquoted word, so names with
        // spaces cannot be stored or removed.
        dispatcher.register(class_2170.method_9247("remhome")
                .requires(source -> homedata.hasHomePermission(source, "homes.remove", false))
                .then(class_2170.method_9244("name", StringArgumentType.word())
                        .suggests(HOME_SUGGESTIONS)
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            String homeName = StringArgumentType.getString(context, "name");
                            // The lookup only decides which reply is sent; removeHome itself does
                            // nothing when the player has no entry.
                            homedata home = HomeStorage.getHome(player.method_5845(), homeName);
                            if (home != null)
                            {
                                HomeStorage.removeHome(player.method_5845(), homeName);
                                player.method_7353(class_2561.method_43470("§aHome '" + homeName + "' was removed successfully."), false);
                                return 1;
                            }
                            else {
                                // A missing name is reported through method_64398 but still
                                // returns 1, as the class comment describes.
                                player.method_64398(class_2561.method_43470("§cHome '" + homeName + "' does not exist."));
                                return 1;
                            }
                        })
                )
        );

        dispatcher.register(class_2170.method_9247("sethome")
                .requires(source -> homedata.hasHomePermission(source, "homes.set", false))
                .then(class_2170.method_9244("name", StringArgumentType.word())
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            String homeName = StringArgumentType.getString(context, "name");

                            // Check limit
                            if (!HomeStorage.canAddHome(player) && HomeStorage.getHome(player.method_5845(), homeName) == null) {
                               // Reached only when the player is at the limit and the name is new:
                               // with a limit of 1 and a home "base" already set, /sethome base
                               // overwrites it, while /sethome mine ends here. The number shown
                               // comes from GetMaxHomes, so it honours the bypass node.
                               player.method_64398(class_2561.method_43470("§cYou have reached the maximum number of homes (" + HomeStorage.GetMaxHomes(player) + ")"));
                                return 1;
                            }


                            // Only the block position from method_24515 is kept, so fractional
                            // coordinates are dropped and teleports later add 0.5 to x and z.
                            class_2338 pos = player.method_24515();


                            // The world key's identifier is saved in its string form;
                            // homedata.getDimension parses it back when teleporting, so both sides
                            // depend on this text.
                            String dimension = player.method_51469().method_27983().method_29177().toString();

                            // Replaces any existing home of the same name, then HomeStorage writes
                            // the whole home file.
                            HomeStorage.setHome(player.method_5845(), homeName, dimension, pos);
                            player.method_7353(class_2561.method_43470("§aHome '" + homeName + "' was set."), false);
                            return 1;
                        })
                )
        );

        dispatcher.register(class_2170.method_9247("home")
                .requires(source -> homedata.hasHomePermission(source, "homes.use", false))
                .executes(context -> {
                    // no arg
                    class_3222 player = context.getSource().method_9207();

                    // The bare command ignores stored homes and looks up the world for key
                    // field_25179 on the player's server; it targets the position method_43126
                    // returns, which the reply calls the world spawn.
                    class_3218 OverWorld = player.method_5682().method_3847(class_3218.field_25179);


                    class_2338 pos = OverWorld.method_43126();

                    EnumSet<class_2709> flags = EnumSet.noneOf(class_2709.class);

                    // Adding 0.5 to x and z centres the player on the block while y stays as
                    // stored, and the player's own method_36454 and method_36455 values are passed
                    // through unchanged.
                    player.method_48105(
                            OverWorld,
                            pos.method_10263() + 0.5,
                            pos.method_10264(),
                            pos.method_10260() + 0.5,
                            flags,
                            player.method_36454(),
                            player.method_36455(),
                            false
                    );

                    player.method_7353(class_2561.method_43470("§aYou were teleported to the world spawn"), true);
                    return 1;
                })
                .then(class_2170.method_9244("name", StringArgumentType.word())
                        .suggests(HOME_SUGGESTIONS)
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            String homeName = StringArgumentType.getString(context, "name");
                            homedata home = HomeStorage.getHome(player.method_5845(), homeName);
                            if (home == null) {
                                player.method_7353(class_2561.method_43470("§cHome '" + homeName + "' does not exist."), false);
                                return 1;
                            }

                            // Rebuilds a world registry key from the stored identifier; if the
                            // server has no world under that key, method_3847 yields null and the
                            // player gets a message instead of a teleport.
                            class_2960 dimensionId = home.getDimension();
                            class_5321<class_1937> worldKey = class_5321.method_29179(class_7924.field_41223, dimensionId);
                            class_3218 world = player.method_5682().method_3847(worldKey);

                            if (world == null) {
                                player.method_7353(class_2561.method_43470("§cDimension not found."), false);
                                return 1;
                            }

                            EnumSet<class_2709> flags = EnumSet.noneOf(class_2709.class);

                            class_2338 pos = home.getPos();

                            // The centring matches the spawn teleport: a home saved at block (10,
                            // 64, -3) places the player at (10.5, 64, -2.5).
                            player.method_48105(
                                    world,
                                    pos.method_10263() + 0.5,
                                    pos.method_10264(),
                                    pos.method_10260() + 0.5,
                                    flags,
                                    player.method_36454(),
                                    player.method_36455(),
                                    false
                            );

                            player.method_7353(class_2561.method_43470("§aYou were teleported to Home '" + homeName + "'"), true);
                            return 1;
                        })
                )
        );

        // No requires here, but method_9207 refuses a source that is not a player; the order
        // follows HashMap key order and is not fixed.
        dispatcher.register(class_2170.method_9247("homes")
                .executes(context -> {
                    class_3222 player = context.getSource().method_9207();
                    // An empty list means the player has no entry, since removeHome drops a
                    // player's entry once its last home is gone.
                    List<String> homeNames = HomeStorage.getHomeNames(player.method_5845());

                    if (homeNames.isEmpty()) {
                        player.method_7353(class_2561.method_43470("§cYou have no homes set."), false);
                    } else {
                        player.method_7353(class_2561.method_43470("§aYour homes: " + String.join(", ", homeNames)), false);
                    }
                    return 1;
                })
                .then(class_2170.method_9247("reload")
                        .requires(source -> homedata.hasHomePermission(source, "homes.reload", true))
                        .executes(context -> {
                            // The admin check behind this subcommand first needs method_43737 to
                            // be true, then level 4 or the homes.reload node. Only config.json is
                            // reread; the homes held in memory stay unchanged.
                            class_3222 player = context.getSource().method_44023();
                            HomeStorage.loadConfig();
                            player.method_7353(class_2561.method_43470("§aHomes configuration reloaded."), false);
                            return 1;
                        })
                )
        );
    }
}
