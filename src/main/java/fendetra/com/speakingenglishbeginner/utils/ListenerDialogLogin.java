/*
 * Callbacks for Facebook login errors and clicks, and for email and password login.
 */
package fendetra.com.speakingenglishbeginner.utils;

public interface ListenerDialogLogin {
    void errorFacebook(String message);

    void clickFacebookLogin(boolean isLogin);

    void clickButtonLogin(String email, String password);
}
