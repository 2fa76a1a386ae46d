package com.dorrora.server;

/** Stand-in for the app's server: starts it on args[0] (default 8080) and prints its base URL. */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        DorroraServer server = new DorroraServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Dorrora server stand-in at " + server.baseUrl() + " (Ctrl+C stops it)");
    }
}
