/*
 * Stand-in for the OTP entry view of the otptextview library, which no registry serves: one field
 * that the user types the code's digits into, as long as the layout's android:maxLength (4 when
 * it is not set). Each change reaches OTPListener.onInteractionListener, and a code of full
 * length reaches onOTPComplete.
 */
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpTextView extends AppCompatEditText {
  private final int length;
  private OTPListener otpListener;

  public OtpTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray values = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.maxLength});
    length = values.getInt(0, 4);
    values.recycle();
    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable code) {
        if (otpListener == null) {
          return;
        }
        otpListener.onInteractionListener();
        if (code.length() == length) {
          otpListener.onOTPComplete(code.toString());
        }
      }
    });
  }

  public void setOtpListener(OTPListener otpListener) {
    this.otpListener = otpListener;
  }
}
