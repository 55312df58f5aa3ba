/*
 * Collects user feedback: a single-choice tag for the feedback type, a required content field, and
 * an optional name and phone number, then sends it to the server. The three fields and the submit
 * button all report clicks to onClick, which passes the work to submitFeedback through
 * SingleClickAspectJ so that rapid repeated taps are suppressed. The tag listener keeps the chosen
 * tag's index in selectedIndex, and that index becomes the request's type. On submit the page
 * closes and thanks the user without waiting for the server.
 */
package com.sylelin.qb.fragment.feedback;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.tag.FlowTagAdapter;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.api.ApiService;
import com.sylelin.qb.core.http.callback.NoTipCallBack;
import com.sylelin.qb.core.http.entity.FeedbackModel;
import com.sylelin.qb.databinding.FragmentFeedbackBinding;
import com.sylelin.qb.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.materialedittext.validation.NotAllowEmptyValidator;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@Page(name = "意见反馈", anim = CoreAnim.none)
public class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding> implements View.OnClickListener {

    /**
     * These are static descriptions the aspect needs. The onClick join point is built once in the
     * static initializer. The SingleClick annotation is looked up on the first click and then
     * reused.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private static Annotation singleClickAnnotation;

    static {
        initStaticPart();
    }

    // Join point describing onClick for the SingleClick aspect
    private static void initStaticPart() {
        Factory factory = new Factory("FeedbackFragment.java", FeedbackFragment.class);
        // The signature names onClick as public, taking one View named view and returning void, so
        // it matches the method the aspect wraps.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.sylelin.qb.fragment.feedback.FeedbackFragment", "android.view.View", "view",
                "", "void"), 86);
    }

    @NonNull
    @Override
    protected FragmentFeedbackBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentFeedbackBinding.inflate(inflater,container,false);
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    private void onBackClick(View view) {
        popToBack();
    }

    /**
     * In single-check mode the list holds at most one index; if it holds several, the last one
     * wins. An empty list leaves both fields at their earlier values. selectedTag is already set
     * in initViews before this listener is attached, so the log always has a value.
     */
    private String onTagsSelected(FlowTagLayout parent, List<Integer> selectedList) {
        for (int index : selectedList) {
            selectedIndex = index;
            selectedTag = parent.getAdapter().getItem(index).toString();
        }
        Log.d("选中的内容：",selectedTag);
        return "";
    }

    /**
     * position is ignored; only the selected list decides the tag.
     */
    private void onTagSelectedCallback(FlowTagLayout parent, int position, List<Integer> selectedList) {
            onTagsSelected(parent, selectedList);
    }
    private String selectedTag;
    /**
     * Starts at 0, matching the first tag that initViews preselects, so a submit without touching
     * the tags sends type 0.
     */
    private Integer selectedIndex = 0;

    @Override
    protected void initViews() {
        selectedTag = ResUtils.getStringArray(R.array.tags_values)[0];
        BaseTagAdapter<String, TextView> tagAdapter = new FlowTagAdapter(getContext());
        binding.flowlayoutSingleSelect.setAdapter(tagAdapter);
        binding.flowlayoutSingleSelect.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        binding.flowlayoutSingleSelect.setOnTagSelectListener((parent, position, selectedList) -> onTagSelectedCallback(parent, position, selectedList));

        tagAdapter.addTags(ResUtils.getStringArray(R.array.tags_values));
        // Preselecting position 0 keeps the visible selection in step with the starting values of
        // selectedTag and selectedIndex.
        tagAdapter.setSelectedPositions(0);

        // Content must not be empty; submitFeedback checks this validator before anything is sent.
        binding.editText.addValidator(new NotAllowEmptyValidator(ResUtils.getString(R.string.xui_met_not_allow_empty)));


    }

    @Override
    protected void initListeners() {
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        // The three fields share this listener with the submit button. submitFeedback acts only on
        // submit_btn, so tapping a field only passes through the single-click check.
        binding.editText.setOnClickListener(this);
        binding.etName.setOnClickListener(this);
        binding.etPhoneNumber.setOnClickListener(this);
        binding.submitBtn.setOnClickListener(this);
    }

    /**
     * Body of onClick, reached through the closure that the aspect proceeds into. Only submit_btn
     * submits. Content must validate; the phone number is optional and validated only when given.
     */
    static final void submitFeedback(FeedbackFragment fragment, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.submit_btn) {
            if (fragment.binding.editText.validate()){
                // An empty phone value skips its own check. For example, content "slow loading"
                // with no phone is sent, while a non-empty phone must pass
                // etPhoneNumber.validate().
                if ("".equals(fragment.binding.etPhoneNumber.getEditValue()) || fragment.binding.etPhoneNumber.validate()){
                    CustomRequest customRequest = XHttp.custom();
                    FeedbackModel request = new FeedbackModel();
                    request.setType(fragment.selectedIndex);
                    // setConcat receives the phone number. The name is sent as typed, even when
                    // empty.
                    request.setConcat(fragment.binding.etPhoneNumber.getEditValue());
                    request.setContent(fragment.binding.editText.getEditValue());
                    request.setName(fragment.binding.etName.getEditValue());
                    // The request is sent with a callback that ignores the answer. The page
                    // closes and the thank-you toast shows at once, whatever the server answers.
                    customRequest.apiCall(customRequest.create(ApiService.IGetService.class).createFeedback(request), new NoTipCallBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                        }
                    });
                    fragment.popToBack();
                    XToastUtils.toast("感谢您的反馈");
                }
            }
        }
    }

    // Routes the click through SingleClickAspectJ, which suppresses repeated taps
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The join point names this as both this and the target, with v as its argument,
            // matching the static part built above.
            JoinPoint joinPoint = Factory.makeJP(FeedbackFragment.onClickStaticPart, this, this, v);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The closure carries {fragment, view, joinPoint}. AjcClosure1 reads
            // them back by these indices.
            ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(args).linkClosureAndJoinPoint(69648);
            // After the first reflective lookup the annotation is cached in a static field, so
            // later clicks skip getDeclaredMethod.
            Annotation annotation = FeedbackFragment.singleClickAnnotation;
            if (annotation == null) {
                annotation = FeedbackFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                FeedbackFragment.singleClickAnnotation = annotation;
            }
            // The aspect decides whether to proceed. When it does, the closure runs submitFeedback
            // with the values packed above.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect or from submitFeedback, checked or not, is rethrown
            // unchanged instead of wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    /**
     * Bridges the aspect's proceed call back to submitFeedback, which runs with the fragment and
     * view captured when the click was handled.
     */
    private static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            submitFeedback((FeedbackFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
            return null;
        }
    }
}
