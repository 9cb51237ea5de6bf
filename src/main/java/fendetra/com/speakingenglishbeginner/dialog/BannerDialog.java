/*
 * Shows a full-screen dialog with a fixed HTML message, a code field and three tappable labels.
 * Taps on tvCancel, tvContact and tvSendEmail all reach onClick, which turns the tapped view into
 * an option code for the DialogListener passed at construction. Views are bound in onCreate, so
 * onClick and the tvMessage setup depend on onCreate having run, which Dialog.show triggers on
 * first display. The caller decides what each option means, and the dialog closes itself only for
 * options 0 and 2.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.utils.CommonUtil;

public class BannerDialog extends Dialog {

    private Context context;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.et_code)
    EditText etCode;

    private String mTitle;
    private String mMessage;
    private String mYes;
    private String mNo;
    private String mOK;

    /**
     * The paragraph and span markup here is passed through CommonUtil.fromHtml in onCreate rather
     * than shown as raw text.
     */
    private String message="<p>Để đảm bảo sự phát triển của ứng dụng được trọn vẹn cũng như đóng góp của chúng tôi. Chúng tôi buộc phải gắn quảng cáo trên ứng dụng. Chúng tôi biết điều đó sẽ làm cho bạn cảm thấy khó chịu và độ trải nghiệm sẽ giảm bớt phần nào. Chúng tôi rất lấy làm tiếc và mong bạn thông cảm.</p>\n" +
            "<p>Tuy nhiên chúng tôi có hỗ trợ loại bỏ quảng cáo trên ứng dụng bằng cách bạn có thể chuyển khoản thông qua <span style=\"color: #339966;\"><strong>momo (khuyến khích)</strong></span> hoặc <span style=\"color: #339966;\"><strong>gửi mã số thẻ cào (Viettel, Vietnammobile)</strong></span>. Nếu bạn quan tâm thì có thể gửi email qua <span style=\"color: #339966;\"><strong>contact@mail.example</strong></span> với tiêu đề \"Bỏ quảng cáo\" hoặc liên hệ qua sdt <span style=\"color: #339966;\"><strong>0900000000</strong></span>. Sau khi nhận được thông tin chuyển khoản hoặc mã thẻ cào chúng tôi sẽ gửi cho bạn mã kích hoạt loại bỏ quảng cáo sau.</p>\n" +
            "<p>Trường hợp bạn không muốn bỏ phí ra để loại bỏ quảng cáo thì cũng không sao cả. Chúng tôi sẵn sàng gửi cho<span style=\"color: #339966;\"><strong> bạn file apk mà không có quảng cáo</strong> </span>trong đó. bạn có thể gửi email contact@mail.example với tiêu đề \"Free ứng dụng\". Hy vọng bạn thích ứng dụng này và mang lại chút niềm vui nho nhỏ trong cuộc sống.</p>\n" +
            "<p>Cám ơn bạn</p>";

    private BannerDialog.DialogListener dialogListener;

    public BannerDialog(Context context,  BannerDialog.DialogListener dialogListener) {
        super(context);
        this.context = context;
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, because Android rejects the
        // request once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_banner);
        // Binding needs the views created by setContentView, so it must follow it; tvMessage is
        // null before this line.
        ButterKnife.bind(this);
        Window window = getWindow();
        // Both dimensions fill the screen, unlike the other dialogs here, which wrap their content
        // height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.getAttributes().gravity = Gravity.CENTER;
        // A back press or outside touch closes the dialog without calling the listener, so the
        // caller then gets no option code.
        setCancelable(true);

        tvMessage.setText(CommonUtil.fromHtml(message));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Option codes: 0 for tvCancel, 1 for tvContact with the trimmed field text, 2 for
     * tvSendEmail.
     */
    @OnClick({R.id.tvCancel, R.id.tvContact,R.id.tvSendEmail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel: {
                dialogListener.onConfirm(0, "");
                dismiss();
                break;
            }
            case R.id.tvContact: {
                // Unlike the other two cases, this one does not dismiss. The listener receives the
                // trimmed code, so "  AB12 " arrives as "AB12" and an empty field yields "". The
                // dialog stays open until the caller dismisses it.
                dialogListener.onConfirm(1, etCode.getText().toString().trim());
                break;
            }
            case R.id.tvSendEmail: {
                dialogListener.onConfirm(2, "");
                dismiss();
                break;
            }
        }
    }

    /**
     * The option is 0, 1 or 2 as set in onClick, and activeCode is "" except for option 1.
     */
    public interface DialogListener {
        void onConfirm(int option, String activeCode);
    }
}
