/*
 * Builds the profile tab: it masks the stored phone number, shows box and point counts from
 * HomeDataProvider.loadUser, and links to address, coupon, point card, order and menu pages. Order
 * links start MainActivity with currentPage 2 and, for the three tab buttons, a pos extra.
 * Settings, feedback and contact clicks go to onClick, which wraps the call in an AspectJ join
 * point and closure and hands it to SingleClickAspectJ; when the aspect proceeds, AjcClosure1.run
 * calls dispatchMenuClick. The join point description is built once in the static initializer and
 * the SingleClick annotation is looked up on the first click and then reused.
 */
package com.sylelin.qb.fragment.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylelin.qb.R;
import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.adapter.entity.UserBean;
import com.sylelin.qb.adapter.umevent.UmEventStatistics;
import com.sylelin.qb.adapter.umevent.UmStatisticsEvevtType;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentProfileBinding;
import com.sylelin.qb.fragment.adresss.AddressListFragment;
import com.sylelin.qb.fragment.coupon.CouponListFragment;
import com.sylelin.qb.fragment.coupon.PointCardFragment;
import com.sylelin.qb.fragment.feedback.FeedbackFragment;
import com.sylelin.qb.fragment.other.SettingsFragment;
import com.sylelin.qb.provider.HomeDataProvider;
import com.sylelin.qb.utils.ClickUtil;
import com.sylelin.qb.utils.TokenUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@Page(anim = CoreAnim.none)
public class ProfileFragment extends BaseFragment<FragmentProfileBinding> implements View.OnClickListener {

    /**
     * Set once by the static initializer and shared by every instance's onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Null until the first onClick reads it by reflection; later clicks reuse it.
     */
    private static Annotation singleClickAnnotation;

    static {
        initJoinPoints();
    }

    // Builds the static join point describing onClick for the @SingleClick aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ProfileFragment.java", ProfileFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.sylelin.qb.fragment.profile.ProfileFragment", "android.view.View", "view",
                        "", "void"), 173);
    }

    /**
     * Skipped entirely when ClickUtil.isClickAllowed refuses; the extras are currentPage 2 plus
     * pos set to the chosen index (0, 1 or 2).
     */
    private void openMainTab(int tabIndex) {
        if (ClickUtil.isClickAllowed()) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("currentPage", 2);
            intent.putExtra("pos", tabIndex);
            startActivity(intent);
        }
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    /**
     * Fills the box and point counts from the loaded UserBean; the + "" turns each value into a
     * String before setText.
     */
    private void loadUserStats() {
        HomeDataProvider.loadUser(new TipCallBack<UserBean>() {
            @Override
            public void onSuccess(UserBean data) throws Throwable {
                binding.boxNum.setText(data.getBoxNum() + "");
                binding.pointNum.setText(data.getIntegration() + "");
            }
        });
    }

    private void onAddressClick(View view) {
        openPage(AddressListFragment.class);
    }
    private void onCouponClick(View view) {
        openPage(CouponListFragment.class);
    }
    private void onPointCardClick(View view) {
        openPage(PointCardFragment.class);
    }
    /**
     * Same as openMainTab but without a pos extra.
     */
    private void onAllOrdersClick(View view) {
        if (ClickUtil.isClickAllowed()) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("currentPage", 2);
            startActivity(intent);
        }
    }
    private void onOrderTab0Click(View view) {
        openMainTab(0);
    }
    private void onOrderTab1Click(View view) {
        openMainTab(1);
    }
    private void onOrderTab2Click(View view) {
        openMainTab(2);
    }

    @Override
    protected void initListeners() {
        // These three use the fragment itself as listener so their clicks pass through the
        // @SingleClick onClick; the rest use lambdas directly.
        binding.menuSettings.setOnClickListener(this);
        binding.menuContact.setOnClickListener(this);
        binding.menuFeedback.setOnClickListener(this);
        binding.myAddress.setOnClickListener(view -> onAddressClick(view));
        binding.order04.setOnClickListener(view -> onCouponClick(view));
        binding.myPointCard.setOnClickListener(view -> onPointCardClick(view));
        binding.allOrderBtn.setOnClickListener(view -> onAllOrdersClick(view));
        binding.order01.setOnClickListener(view -> onOrderTab0Click(view));
        binding.order02.setOnClickListener(view -> onOrderTab1Click(view));
        binding.order03.setOnClickListener(view -> onOrderTab2Click(view));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the counts each time the page becomes visible, without the login check that
        // onResume applies.
        if (isVisibleToUser){
            loadUserStats();
        }
    }

    @Override
    protected void initViews() {
        if (TokenUtils.isLoggedIn() && TokenUtils.getUserInfo() != null) {
            String phone = TokenUtils.getUserInfo().getPhone();
            // The length check guards the substrings below, e.g. "13812345678" becomes
            // "138****5678"; any other length leaves the text unchanged.
            if (phone != null && phone.length() == 11) {
                String displayPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                binding.menuAccountTv.setText(displayPhone);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the open-profile analytics event once per fragment creation.
        new UmEventStatistics(getContext(), UmStatisticsEvevtType.OpenMeFragment);
    }

    /**
     * Views with any other id are ignored; the joinPoint parameter is not read.
     */
    static final void dispatchMenuClick(ProfileFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.menu_settings) {
            fragment.openPage(SettingsFragment.class);
        } else if (id == R.id.menu_feedback) {
            fragment.openPage(FeedbackFragment.class);
        } else if (id == R.id.menu_contact) {
            fragment.openPage(ContactFragment.class);
        }
    }

    // Routes the click through the @SingleClick aspect, which then calls dispatchMenuClick
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            // The order this, view, joinPoint must match the indices read in
            // AjcClosure1.run.
            Object[] closureState = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // The reflective lookup happens only on the first click, after which the static field
            // holds the result.
            if (annotation == null) {
                annotation = ProfileFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Whatever the aspect or the menu code throws leaves onClick unchanged, checked
            // exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NonNull
    protected FragmentProfileBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentProfileBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the masked phone and the counts only when a user is logged in and user info is
        // stored.
        if (TokenUtils.isLoggedIn() && TokenUtils.getUserInfo() != null) {
            // 加载用户手机号
            String phone = TokenUtils.getUserInfo().getPhone();
            if (phone != null && phone.length() == 11) {
                String displayPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                binding.menuAccountTv.setText(displayPhone);
            }

            loadUserStats();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as is; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Holds the fragment, view and join point in the state array passed to the constructor.
     */
    private static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // Reads the captured state rather than the args parameter, and always returns null
            // since the click handler returns nothing.
            dispatchMenuClick((ProfileFragment) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
