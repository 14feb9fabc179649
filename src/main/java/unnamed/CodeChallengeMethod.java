/*
 * Two code challenge methods; the constructor discards its string argument.
 */
package unnamed;

public enum CodeChallengeMethod {
    S256("S256"), PLAIN("plain");

    CodeChallengeMethod(String str) {
    }
}
