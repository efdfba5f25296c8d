/*
 * Callback contract that hands the text of a received SMS to its implementer.
 */
package com.brimerio.jewellers.sms_code_reader.interfaces;

public interface OTPListener {
    void otpReceived(String smsText);
}
