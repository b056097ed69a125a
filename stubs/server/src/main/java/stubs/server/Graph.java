// Stands in for the app's backend.
package stubs.server;

final class Graph {
    static void register(StubServer s) {
    }
}
