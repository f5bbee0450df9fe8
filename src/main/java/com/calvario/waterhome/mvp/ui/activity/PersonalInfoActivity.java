/*
 * Lets the user view and edit a personal profile and save it through the presenter. The profile
 * holds gender, birth date, height, weight, and a choice from 1 to 3 each for exercise, physique
 * and diet. initData registers with EventBus, wires the radio groups, then asks the presenter for
 * the stored user, which comes back through updateView to fill the fields. Gender and birth date
 * are picked in dialogs whose results arrive as EventBus events handled on the main thread.
 * saveInfo checks the required fields and sends them as a parameter map.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.app.utils.DialogManager;
import com.calvario.waterhome.app.utils.SPUtils2;
import com.calvario.waterhome.di.component.DaggerPersonalInfoComponent;
import com.calvario.waterhome.di.module.PersonalInfoModule;
import com.calvario.waterhome.mvp.contract.PersonalInfoContract;
import com.calvario.waterhome.mvp.event.DateEvent;
import com.calvario.waterhome.mvp.event.SelectSexEvent;
import com.calvario.waterhome.mvp.model.entity.UserEntity;
import com.calvario.waterhome.mvp.presenter.PersonalInfoPresenter;
import com.calvario.waterhome.mvp.ui.dialog.SelectDateDialog;
import com.calvario.waterhome.mvp.ui.dialog.SelectSexDialog;
import com.calvario.waterhome.view.IconFontTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends BaseActivity<PersonalInfoPresenter> implements PersonalInfoContract.View {

    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.ll_sex)
    LinearLayout mLlSex;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.ll_birthday)
    LinearLayout mLlBirthday;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.edit_height)
    EditText mEditHeight;
    @BindView(R.id.edit_weight)
    EditText mEditWeight;
    @BindView(R.id.rb_sportMore)
    RadioButton mRbSportMore;
    @BindView(R.id.rb_sportGeneral)
    RadioButton mRbSportGeneral;
    @BindView(R.id.rb_sportLess)
    RadioButton mRbSportLess;
    @BindView(R.id.rg_sport)
    RadioGroup mRgSport;
    @BindView(R.id.rb_consititutionMore)
    RadioButton mRbConsititutionMore;
    @BindView(R.id.rb_consititutionGeneral)
    RadioButton mRbConsititutionGeneral;
    @BindView(R.id.rb_consititutionLess)
    RadioButton mRbConsititutionLess;
    @BindView(R.id.rg_consititution)
    RadioGroup mRgConsititution;
    @BindView(R.id.rb_eatMore)
    RadioButton mRbEatMore;
    @BindView(R.id.rb_eatGeneral)
    RadioButton mRbEatGeneral;
    @BindView(R.id.rb_eatLess)
    RadioButton mRbEatLess;
    @BindView(R.id.rg_eat)
    RadioGroup mRgEat;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.itv_function)
    IconFontTextView itvFunction;

    /**
     * 0 means no gender has been chosen yet; saveInfo accepts only 1 or 2.
     */
    private int mGender = 0;//性别
    /**
     * The three date parts hold the month as it appears in the birthday string. doSelectBirthday
     * subtracts 1 from the month when seeding the date dialog.
     */
    int mYear;//出生年
    int mMonth;//出生月
    int mDayOfMonth;//出生日
    /**
     * Null until a date is picked or loaded; saveInfo treats an empty value as missing.
     */
    private String mBirthday;//出生日期
    /**
     * Each choice is 1, 2 or 3, matching the More, General and Less radio buttons, and all three
     * start at 1.
     */
    private int mExercise = 1;//运动量
    private int mPhysique = 1;//体质
    private int mDiet = 1;//饮食习惯


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerPersonalInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .personalInfoModule(new PersonalInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_personal_info, null, false);
    }

    @Override
    protected void initData() {
        // Registered before the dialogs can be opened so their events are received; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mTvTitle.setText(R.string.personal_info);
        // Listeners are attached before getUserInfo, so the radio checks made in updateView also
        // pass through handleSelectType.
        setListener();
        mPresenter.getUserInfo(this);
    }

    private void setListener() {
        // All three groups share one handler, which tells them apart only by the checked button's
        // id.
        mRgSport.setOnCheckedChangeListener((group, checkedId) -> handleSelectType(group, checkedId));
        mRgConsititution.setOnCheckedChangeListener((group, checkedId) -> handleSelectType(group, checkedId));
        mRgEat.setOnCheckedChangeListener((group, checkedId) -> handleSelectType(group, checkedId));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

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


    @OnClick({R.id.itv_back, R.id.btn_save, R.id.ll_sex, R.id.ll_birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itv_back:
                finish();
                break;
            case R.id.ll_sex:
                doSelectSex();
                break;
            case R.id.ll_birthday:
                doSelectBirthday();
                break;
            case R.id.btn_save:
                saveInfo();
                break;
            default:
                break;
        }

    }

    /**
     * 保存个人信息
     */
    private void saveInfo() {
        // The checks run in order and stop at the first failure, each showing one long toast; the
        // map is built and sent only when all of them pass.
        if (mGender != 1 && mGender != 2) {
            ToastUtils.showLong("请选择性别");
        } else if (TextUtils.isEmpty(mBirthday)) {
            ToastUtils.showLong("请选择出生日期");
        } else if (TextUtils.isEmpty(mEditHeight.getText().toString())) {
            ToastUtils.showLong("请输入身高");
        } else if (TextUtils.isEmpty(mEditWeight.getText().toString())) {
            ToastUtils.showLong("请输入体重");
        } else {
            mPresenter.saveInfo(getInfoParams());
        }
    }

    private Map<String, Object> getInfoParams() {
        Map<String, Object> map = new HashMap<>();
        // A missing saved token is sent as an empty string.
        map.put("token", SPUtils2.getString(this, "LOGIN_TOKEN", ""));
        map.put("gender", mGender);//性别
        map.put("birthday", mBirthday);//生日
        // Height and weight are sent as the raw edit-text strings, not as parsed numbers.
        map.put("height", mEditHeight.getText().toString());//身高
        map.put("weight", mEditWeight.getText().toString());//体重
        map.put("sportType", mExercise);//运动量 默认是1
        map.put("bodyType", mPhysique);//体质  默认是1
        map.put("dietType", mDiet);//饮食习惯 默认是1
        return map;
    }

    private void doSelectBirthday() {
        // For example, a stored month of 5 seeds the dialog with 4.
        SelectDateDialog dialogDate = SelectDateDialog.newInstance(mYear, mMonth - 1, mDayOfMonth);
        DialogManager.displayDialog(dialogDate, getSupportFragmentManager(), "DIALOG");
    }

    private void handleSelectType(RadioGroup group, int checkedId) {
        // Maps each button to its code, More 1, General 2 and Less 3, the same for diet, exercise
        // and physique. Ids outside these nine change nothing.
        switch (checkedId) {
            case R.id.rb_eatGeneral:
                mDiet = 2;
                break;
            case R.id.rb_eatLess:
                mDiet = 3;
                break;
            case R.id.rb_eatMore:
                mDiet = 1;
                break;
            case R.id.rb_sportGeneral:
                mExercise = 2;
                break;
            case R.id.rb_sportLess:
                mExercise = 3;
                break;
            case R.id.rb_sportMore:
                mExercise = 1;
                break;
            case R.id.rb_consititutionMore:
                mPhysique = 1;
                break;
            case R.id.rb_consititutionGeneral:
                mPhysique = 2;
                break;
            case R.id.rb_consititutionLess:
                mPhysique = 3;
                break;
            default:
                break;
        }

    }

    private void doSelectSex() {
        SelectSexDialog dialogSex = new SelectSexDialog();
        // Uses the same tag, "DIALOG", as the date dialog.
        DialogManager.displayDialog(dialogSex, getSupportFragmentManager(), "DIALOG");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSex(SelectSexEvent event) {
        mTvSex.setText(event.getSex());
        // The dialog's list position is 0-based, so position 0 becomes gender 1 and position 1
        // becomes 2, the two values saveInfo accepts.
        mGender = event.getPosition() + 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBirthday(DateEvent event) {
        mYear = event.getYear();
        mMonth = event.getMonth();
        mDayOfMonth = event.getDay();
        // The event's month is stored unchanged; displayBirthday then rebuilds mBirthday from all
        // three parts.
        displayBirthday();
    }

    private void displayBirthday() {
        // Joins the parts without zero padding: 1990, 5 and 3 give "1990-5-3". The result is
        // stored in mBirthday so saveInfo sees a date.
        StringBuilder builder = new StringBuilder();
        builder.append(mYear);
        builder.append("-");
        builder.append(mMonth);
        builder.append("-");
        builder.append(mDayOfMonth);
        mBirthday = builder.toString();
        mTvBirthday.setText(builder.toString());
    }

    @Override
    public void updateView(UserEntity userEntity) {
        //更新界面
        if (userEntity == null || TextUtils.isEmpty(userEntity.getBirthday())) {
            // With no user or no birthday, only the dialog seed is set, to 1 January 1990.
            // mBirthday stays empty and gender is left untouched, so on first load saveInfo still
            // asks for both.
            mYear = 1990;
            mMonth = 1;
            mDayOfMonth = 1;
        } else {
            mGender = userEntity.getGender();
            // Any gender other than 1 is shown with the second label.
            mTvSex.setText(mGender == 1 ? "男" : "女");
            mBirthday = userEntity.getBirthday();
            mTvBirthday.setText(userEntity.getBirthday());
            // Expects "year-month-day" with two '-' separators and integer parts. For example,
            // "1990-5-12" gives year 1990 from before the first dash, month 5 from between the
            // dashes and day 12 from after the last dash.
            mYear = Integer.parseInt(mBirthday.substring(0, mBirthday.indexOf("-")));
            mMonth = Integer.parseInt(mBirthday.substring(mBirthday.indexOf("-") + 1, mBirthday.lastIndexOf("-")));
            mDayOfMonth = Integer.parseInt(mBirthday.substring(mBirthday.lastIndexOf("-") + 1, mBirthday.length()));
            mEditHeight.setText(String.valueOf(userEntity.getHeight()));
            mEditWeight.setText(String.valueOf(userEntity.getWeight()));
            // The stored codes are copied first, and the check calls below then fire
            // handleSelectType, which sets the same values again. A code outside 1 to 3 is kept
            // but selects no button.
            mExercise = userEntity.getSportType();
            mPhysique = userEntity.getBodyType();
            mDiet = userEntity.getDietType();
            switch (userEntity.getSportType()) {
                case 1:
                    mRgSport.check(R.id.rb_sportMore);
                    break;
                case 2:
                    mRgSport.check(R.id.rb_sportGeneral);
                    break;
                case 3:
                    mRgSport.check(R.id.rb_sportLess);
                    break;
                default:
                    break;
            }
            switch (userEntity.getBodyType()) {
                case 1:
                    mRgConsititution.check(R.id.rb_consititutionMore);
                    break;
                case 2:
                    mRgConsititution.check(R.id.rb_consititutionGeneral);
                    break;
                case 3:
                    mRgConsititution.check(R.id.rb_consititutionLess);
                    break;
                default:
                    break;
            }
            switch (userEntity.getDietType()) {
                case 1:
                    mRgEat.check(R.id.rb_eatMore);
                    break;
                case 2:
                    mRgEat.check(R.id.rb_eatGeneral);
                    break;
                case 3:
                    mRgEat.check(R.id.rb_eatLess);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData so the destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
    }
}
