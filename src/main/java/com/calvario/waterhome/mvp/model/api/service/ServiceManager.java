/*
 * Collects the five injected Retrofit service interfaces and exposes each through its own getter,
 * so callers reach every endpoint group through this one object. The constructor only stores
 * references, and the onDestory hook has an empty body.
 */
package com.calvario.waterhome.mvp.model.api.service;

import com.jess.arms.http.BaseServiceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * ================================================
 * 展示 {@link BaseServiceManager} 的用法
 */
@Singleton
public class ServiceManager implements BaseServiceManager {

    private CommonService mCommonService;
    private UserService mUserService;
    private LoginService loginService;
    private DeviceService deviceService;
    private SettingsService settingsService;

    /**
     * ServiceManager_Factory passes its providers' results in this same order: common, user,
     * login, device, settings. Adding a service means changing both signatures together.
     */
    @Inject
    public ServiceManager(CommonService commonService, UserService userService,
                          LoginService loginService, DeviceService deviceService,
                          SettingsService settingsService) {
        this.mCommonService = commonService;
        this.mUserService = userService;
        this.loginService = loginService;
        this.deviceService = deviceService;
        this.settingsService = settingsService;
    }

    public CommonService getCommonService() {
        return mCommonService;
    }

    public UserService getUserService() {
        return mUserService;
    }

    public LoginService getLoginService() {
        return loginService;
    }

    public DeviceService getDeviceService() {
        return deviceService;
    }

    public SettingsService getSettingsService() {
        return settingsService;
    }

    @Override
    public void onDestory() {
    }
}
