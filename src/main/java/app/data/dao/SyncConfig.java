/*
 * Serves two roles. It is a DAO whose account field holds the Database for favourite queries, and
 * a holder of sign-in values that buildRequest packs into a ClientConfig.
 */
package app.data.dao;

import android.accounts.Account;

import auth.ClientConfig;

import collection.SmallSet;

import com.rin.app.common.data.Favorite;
import com.rin.app.common.data.Wallpaper;

import java.util.List;

import signin.SignInConfig;

import storage.Database;
import storage.SqlQuery;

public final class SyncConfig implements DaoSource {

    public Object account;

    public Object client;

    public Object syncOptions;

    public Object authority;

    public Object accountType;

    public final ClientConfig buildRequest() {
        // Each field is cast to the type ClientConfig takes, so a field holding another type
        // throws ClassCastException here. Null fields pass through.
        return new ClientConfig((Account) this.account, (SmallSet) this.client, (String) this.authority, (String) this.accountType, (SignInConfig) this.syncOptions);
    }

    public SyncConfig(Database database) {
        this.account = database;
    }

    public SyncConfig() {
    }

    /**
     * Lists wallpapers whose favourite flag is non-zero, with the newest favourite_time first.
     */
    public final List<Wallpaper> getFavourites() {
        return (List<Wallpaper>) new FavoriteQuery(this, new SqlQuery("SELECT wallpapers.* FROM wallpapers JOIN favourites ON favourites.wallpaper_id = wallpapers.id WHERE favourites.is_favourite != 0 ORDER BY favourites.favourite_time DESC"), 0).call();
    }

    public final Favorite getFavorite(long wallpaperId) {
        return (Favorite) new FavoriteQuery(this, new SqlQuery("SELECT * FROM favourites WHERE wallpaper_id = ?", wallpaperId), 1).call();
    }
}
