// Stands in for the app's backend.
package stubs.server;

final class Signup {
    static void register(StubServer s) {
    }
}
