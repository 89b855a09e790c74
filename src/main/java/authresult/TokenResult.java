/*
 * Holds one token string, fixed at construction.
 */
package authresult;

public class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
