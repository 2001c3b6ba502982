/*
 * Holder for one public string field, email_verification_token.
 */
package cn.raltano.pyro.model;

public class EmailVerificationToken {

    public String email_verification_token;

}
