package app.data.dao;

import android.accounts.Account;

import auth.ClientConfig;

import collection.SmallSet;

import signin.SignInConfig;

public final class SyncConfig implements DaoSource {

    public Object account;

    public Object client;

    public Object syncOptions;

    public Object authority;

    public Object accountType;

    /**
     * Each field is cast when this is called, so a field of the wrong type throws
     * ClassCastException. syncOptions goes last, matching ClientConfig's order.
     */
    public final ClientConfig buildRequest() {
        return new ClientConfig((Account) this.account, (SmallSet) this.client, (String) this.authority, (String) this.accountType, (SignInConfig) this.syncOptions);
    }
}
