/*
 * Sits between the users list presenter and two layers: UserService for the network and
 * CommonCache for pages already fetched. Every call builds the network Observable, then lets the
 * cache choose between its stored copy and that source. The page number is the id of the last user
 * already seen.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.UserContract;
import com.calvario.waterhome.mvp.model.api.cache.CommonCache;
import com.calvario.waterhome.mvp.model.api.service.UserService;
import com.calvario.waterhome.mvp.model.entity.User;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads users page by page from UserService through CommonCache: each page is cached under the
 * last id queried, and update evicts it so the server is asked again.
 */
@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {
    /**
     * Page size sent to the server. UserPresenter compares each page's length with it to decide
     * whether more pages exist.
     */
    public static final int USERS_PER_PAGE = 10;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<User>> getUsers(int lastIdQueried, boolean update) {
        // This only builds the request. It goes out only if the cache subscribes to it, which it
        // must when nothing is stored under the key or update evicts it.
        Observable<List<User>> users = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUsers(lastIdQueried, USERS_PER_PAGE);
        // DynamicKey keeps one cached entry per lastIdQueried, e.g. 0 for the first page.
        // EvictProvider(true) discards that entry, so users is fetched again.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getUsers(users, new DynamicKey(lastIdQueried), new EvictProvider(update))
                .map(new Function<Reply<List<User>>, List<User>>() {
                    @Override
                    public List<User> apply(Reply<List<User>> reply) throws Exception {
                        // Reply also records where the data came from; only the list is passed on.
                        return reply.getData();
                    }
                });
    }
}
