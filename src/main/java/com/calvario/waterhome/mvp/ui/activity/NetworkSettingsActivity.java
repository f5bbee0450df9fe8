/*
 * Walks the user through putting a device on the network, using a list of steps from the presenter
 * with a footer of WiFi and Bluetooth inputs. The presenter calls setAdapter and setConnectType,
 * and the footer views exist only after setAdapter runs. In WiFi mode the bind button starts a
 * multicast smart link that sends the SSID and password. The linked module's MAC and IP are then
 * used to open an AT command channel that sets the server, resets the module and finally asks the
 * presenter to bind the MAC to the device number. The flags isSettingServer and
 * isResettingWifiModule record which command's response is expected next.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;
import com.hiflying.smartlink.v7.MulticastSmartLinker;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.app.utils.DialogUtils;
import com.calvario.waterhome.app.utils.WifiUtils;
import com.calvario.waterhome.di.component.DaggerNetworkSettingsComponent;
import com.calvario.waterhome.di.module.NetworkSettingsModule;
import com.calvario.waterhome.driver.hf.ATCommand;
import com.calvario.waterhome.driver.hf.ATCommandListener;
import com.calvario.waterhome.mvp.contract.NetworkSettingsContract;
import com.calvario.waterhome.mvp.presenter.NetworkSettingsPresenter;
import com.calvario.waterhome.mvp.ui.adapter.ConnectStepAdapter;
import com.calvario.waterhome.view.IconFontTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Set;

public class NetworkSettingsActivity extends BaseActivity<NetworkSettingsPresenter> implements NetworkSettingsContract.View {

    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.itv_function)
    IconFontTextView itvFunction;
    @BindView(R.id.rv_step)
    RecyclerView rvStep;
    /**
     * Unlike the other views this field carries no BindView annotation; setAdapter looks it up in
     * the footer.
     */
    TextView tvBluetoothName;
    private ViewHolder viewHolder;
    private RxPermissions mRxPermissions;
    /**
     * Read from the launching intent, then used both to load the step list and in the final
     * bindDevice call.
     */
    private String deviceNo;
    /**
     * 1：wifi，2：bluetooth
     */
    private int mConnectType = 1;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerNetworkSettingsComponent
                .builder()
                .appComponent(appComponent)
                .networkSettingsModule(new NetworkSettingsModule(this))
                .build()
                .inject(this);
        // Created once with this activity and handed to the presenter through getRxPermissions.
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_network_settings, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("联网设置");
        deviceNo = getIntent().getStringExtra("deviceNo");
        // The presenter builds the steps and is expected to call setAdapter and setConnectType
        // back on this view.
        mPresenter.getConnectStepList(this, deviceNo);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Runs on every return to the screen, for example from the wireless or Bluetooth settings, so
     * the footer shows the current network or paired device.
     */
    @Override
    protected void onResume() {
        super.onResume();
        switch (mConnectType) {
            case 1:
                setWifi();
                break;
            case 2:
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter.isEnabled()) {
                    Set<BluetoothDevice> set = bluetoothAdapter.getBondedDevices();
                    // Until a device is paired the name stays empty.
                    if (!set.isEmpty()) {
                        // Takes the first element of the bonded set, and when several devices are
                        // paired a Set gives no fixed order.
                        BluetoothDevice device = set.toArray(new BluetoothDevice[0])[0];
                        tvBluetoothName.setText(device.getName());
                    }
                }

                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    private void setWifi() {
        if (NetworkUtils.isWifiConnected()) {
            // Strips every double-quote character, so a reported name of "Home" with quotes shows
            // as Home.
            String wifiName = WifiUtils.getWifiName(this).replace("\"", "");
            viewHolder.tvWifiName.setText(wifiName);
        }
    }

    @Override
    public void setAdapter(ConnectStepAdapter mAdapter) {
        rvStep.setLayoutManager(new LinearLayoutManager(this));
        View footerView;
        // Inflating with rvStep as the parent but not attaching it gives the footer proper layout
        // params without adding it twice.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_connect_wifi, rvStep, false);
        viewHolder = new ViewHolder(footerView);
        viewHolder.llWifiName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtils.openWirelessSettings();
            }
        });
        // The paired Bluetooth device's name shows in the footer too; a tap on it opens the
        // Bluetooth settings once the permission is granted.
        tvBluetoothName = (TextView) footerView.findViewById(R.id.tv_bluetooth_name);
        // A tap on the Bluetooth row only asks the presenter for Bluetooth access; the name
        // refreshes in onResume.
        footerView.findViewById(R.id.ll_bluetooth_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestAccessBluetooth();
            }
        });
        viewHolder.btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBinding();
            }
        });
        // The footer is added before the adapter is attached, so the first layout already includes
        // it.
        mAdapter.addFooterView(footerView);
        rvStep.setAdapter(mAdapter);
    }

    @Override
    public void setConnectType(int connectType) {
        // Supplied by the presenter: 1 selects WiFi and 2 selects Bluetooth, and any other value
        // makes doBinding show the no-steps toast.
        mConnectType = connectType;
    }

    @OnClick(R.id.itv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itv_back:
                finish();
                break;
        }
    }

    private void doBinding() {
        String wifiName = viewHolder.tvWifiName.getText().toString();
        String pwd = viewHolder.etWifiPwd.getText().toString();
        switch (mConnectType) {
            case 1:
                // Without a WiFi name or an active WiFi connection, the user goes to the wireless
                // settings instead of being asked for a password.
                if (TextUtils.isEmpty(wifiName) || !NetworkUtils.isWifiConnected()) {
                    NetworkUtils.openWirelessSettings();
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showLong("请输入wifi密码");
                } else {
                    startConnect();
                }
                break;
            case 2:
                // The Bluetooth path checks only that a paired name is shown, then reports success
                // and opens MainActivity without calling the presenter.
                if (TextUtils.isEmpty(tvBluetoothName.getText().toString())) {
                    showMessage("请选择蓝牙");
                } else {
                    ToastUtils.showLong("绑定成功");
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;
            default:
                ToastUtils.showLong("未获取到设备配网步骤，不能配置入网!");
        }
    }

    /**
     * Obtained from the singleton getInstance in initWifiConfig and nulled in onDestroy.
     */
    private ISmartLinker smartLinker;
    private String mac;
    private String ip;
    /**
     * Two flags order the AT replies: the first reply after setServer triggers the reset, and the
     * reply after the reset triggers binding.
     */
    boolean isSettingServer = false;
    boolean isResettingWifiModule = false;

    private void initWifiConfig() {
        smartLinker = MulticastSmartLinker.getInstance();
        // Forty seconds, 40000 ms, without a linked module leads to onTimeOut.
        smartLinker.setTimeoutPeriod(40000);
        smartLinker.setOnSmartLinkListener(new OnSmartLinkListener() {
            @Override
            public void onLinked(SmartLinkedModule module) {
                // Each linked module overwrites mac and ip, so the values from the last callback
                // reach onCompleted.
                mac = module.getMac();
                ip = module.getIp();
            }

            @Override
            public void onCompleted() {
                // Stops the broadcast before opening the command channel to the module's IP.
                smartLinker.stop();
                final ATCommand atCommand = new ATCommand(ip);
                atCommand.setListener(new ATCommandListener() {
                    @Override
                    public void onEnterCmdMode(boolean isEnterCmdMode) {
                        if (isEnterCmdMode) {
                            // The flag is set before setServer so that the next onResponse is
                            // treated as the server reply.
                            isSettingServer = true;
                            atCommand.setServer("device-server.example", 9090);
                        } else {
                            // The module did not enter command mode, so the channel is closed (a
                            // retry binds the same port), the progress dialog closes and the user
                            // is asked to retry.
                            atCommand.close();
                            DialogUtils.dismissProgressDialog();
                            ToastUtils.showLong("设备绑定失败，请重试");
                        }
                    }

                    @Override
                    public void onResponse(String s) {
                        // Example: the first reply arrives with isSettingServer true and starts
                        // the reset; the second arrives with isResettingWifiModule true, closes
                        // the channel and binds. Later replies find both flags false and are
                        // ignored.
                        if (isSettingServer) {
                            isSettingServer = false;
                            isResettingWifiModule = true;
                            atCommand.resetWifiModule();
                        } else if (isResettingWifiModule) {
                            isResettingWifiModule = false;
                            atCommand.close();
                            mPresenter.bindDevice(mac, deviceNo);
                        }
                    }
                });
                // Starts the AT sequence, and the result arrives in onEnterCmdMode.
                atCommand.enterCmdMode();
            }

            @Override
            public void onTimeOut() {
                // Closes the progress dialog opened in startConnect and asks the user to retry.
                DialogUtils.dismissProgressDialog();
                ToastUtils.showLong("WiFi设置超时，请重试");
            }
        });

    }

    private void startConnect() {
        String wifiName = viewHolder.tvWifiName.getText().toString();
        String wifiPwd = viewHolder.etWifiPwd.getText().toString();
        try {
            // The progress dialog can be cancelled, and cancelling stops a running smart link.
            DialogUtils.showProgressDialog(this, "正在绑定设备，请稍后...", true, new DialogUtils.OnProgressDialogCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (smartLinker != null) {
                        smartLinker.stop();
                    }
                }
            });
            // Runs on every attempt and sets a fresh listener on the singleton linker before
            // start.
            initWifiConfig();
            // The password comes before the SSID in this call.
            smartLinker.start(getApplicationContext(), wifiPwd, wifiName);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running smart link so that no callback arrives after the activity is gone.
        super.onDestroy();
        if (smartLinker != null) {
            smartLinker.stop();
            smartLinker = null;
        }
    }

    /**
     * Holds the footer's WiFi widgets, bound by ButterKnife against the inflated footer view
     * rather than the activity.
     */
    static class ViewHolder {
        @BindView(R.id.tv_wifi_name)
        TextView tvWifiName;
        @BindView(R.id.ll_wifi_name)
        LinearLayout llWifiName;
        @BindView(R.id.et_wifi_pwd)
        EditText etWifiPwd;
        @BindView(R.id.btn_bind)
        Button btnBind;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
