package net.syvador.youtubeplayer;

/**
 * Static container class for holding a reference to your YouTube Developer Key.
 */
public class DeveloperKey {

    /**
     * Set from the "developerKey" extra when FullScreenActivity is created.
     */
    public static String DEVELOPER_KEY = "";
}
