/*
 * Stand-in for the listener of the otptextview library, which no registry serves: OtpTextView
 * calls it on every change of the code and once the code is complete.
 */
package in.aabhasjindal.otptextview;

public interface OTPListener {
  void onInteractionListener();

  void onOTPComplete(String otp);
}
