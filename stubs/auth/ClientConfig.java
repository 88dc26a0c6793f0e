// Stand-in for a sign-in service's type; not a real sign-in.
package auth;

import android.accounts.Account;

import collection.SmallSet;

import signin.SignInConfig;

public class ClientConfig {
    public final Account account;
    public final SmallSet scopes;
    public final String authority;
    public final String accountType;
    public final SignInConfig options;

    public ClientConfig(Account account, SmallSet scopes, String authority, String accountType, SignInConfig options) {
        this.account = account;
        this.scopes = scopes;
        this.authority = authority;
        this.accountType = accountType;
        this.options = options;
    }
}
