package com.lorvania.homemod;

public class HomeConfig {


    /**
     * Default when config.json omits the field; a player's first home is allowed even at 0.
     */
    public int maxHomesPerPlayer = 1;

    // Constructor is not needed for Gson
}
