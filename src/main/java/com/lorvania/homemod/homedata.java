/*
 * Stores one home as a dimension identifier string plus three block coordinates, the fields Gson
 * reads and writes in homes.json, and rebuilds the identifier and the block position on demand. It
 * also holds the permission check used by the commands' requires clauses. Ordinary checks pass
 * with the node or level 2; admin-only checks need method_43737, then level 4 or the node.
 */
package com.lorvania.homemod;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2960;

public class homedata {
    private final String dimension;

    private final int x, y, z;




    public homedata(String dimension, class_2338 pos) {
        this.dimension = dimension;
        this.x = pos.method_10263();
        this.y = pos.method_10264();
        this.z = pos.method_10260();

    }

    public class_2960 getDimension() {
        return class_2960.method_12829(dimension);
    }

    public class_2338 getPos() {
        // Builds a new position on each call from the saved ints.
        return new class_2338(x, y, z);
    }

    public static boolean hasHomePermission(
            class_2168 source,
            String baseNode,
            boolean adminOnly
    ) {

        if (adminOnly) {
            // Admin-only checks fail at once when method_43737 is false, before any level or node
            // is consulted.
            if (!source.method_43737())
            {
                return false;
            }
        }

        if (adminOnly) {
            if (source.method_9259(4)) {
                return true;
            } else {

                return Permissions.check(source, baseNode, false);



            }

        } else {


            // The false argument to Permissions.check is the result used when the node is not set.
            return Permissions.check(source, baseNode, false)
                    || source.method_9259(2);

        }
    }











}
