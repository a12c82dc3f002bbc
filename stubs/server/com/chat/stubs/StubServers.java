/*
 * Starts the replacement API server and signaling server on 127.0.0.1:
 * StubServers <apiPort> <signalPort> [seed.json]
 */
package com.chat.stubs;

import java.nio.file.Files;
import java.nio.file.Path;

public class StubServers {

    public static void main(String[] args) throws Exception {
        String seed = args.length > 2 ? Files.readString(Path.of(args[2])) : null;
        ApiServer api = new ApiServer(Integer.parseInt(args[0]), seed);
        api.start();
        new SignalServer(Integer.parseInt(args[1])).start();
        System.out.println("API server at http://127.0.0.1:" + args[0] + "/v1/, signaling at ws://127.0.0.1:" + args[1] + "/signal/ws?uid=");
        Thread.currentThread().join();
    }
}
