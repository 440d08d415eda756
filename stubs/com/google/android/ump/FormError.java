// Stand-in for Google's User Messaging Platform (consent SDK), which no registry serves: a form or request error.
package com.google.android.ump;

public class FormError {
  private final int errorCode;
  private final String message;

  public FormError(int errorCode, String message) {
    this.errorCode = errorCode;
    this.message = message;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return message;
  }

  public interface ErrorCode {
    int INTERNAL_ERROR = 1;
    int INVALID_OPERATION = 3;
  }
}
