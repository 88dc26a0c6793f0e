// Stand-in for a sign-in service's type; not a real sign-in.
package signin;

public class SignInConfig {
    public SignInConfig() {
    }
}
