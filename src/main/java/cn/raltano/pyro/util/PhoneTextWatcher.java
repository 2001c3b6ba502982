/*
 * Reformats an EditText's contents into digit groups separated by DIVIDER. The first divider sits
 * at index 3, and later dividers repeat every DIVIDER_MODULO characters starting at index 8. After
 * each edit, afterTextChanged checks that layout with isInputCorrect and, if it fails, replaces
 * the text with the one buildCorrectString builds from the digits pulled out by getDigitArray.
 */
package cn.raltano.pyro.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneTextWatcher implements TextWatcher {

  /**
   * TOTAL_SYMBOLS caps the accepted text length, dividers included. TOTAL_DIGITS is how many
   * digits are kept when the text is rebuilt.
   */
  int TOTAL_SYMBOLS;
  int TOTAL_DIGITS;
  int DIVIDER_MODULO;
  int DIVIDER_MODULO_FIRST = 4;
  int DIVIDER_POSITION;
  /**
   * This equals 3, so buildCorrectString puts the first divider after the third digit.
   */
  int DIVIDER_POSITION_FIRST = DIVIDER_MODULO_FIRST - 1;

  char DIVIDER = '/';
  private final EditText bankTil;

  public PhoneTextWatcher(int TOTAL_SYMBOLS, int TOTAL_DIGITS, int DIVIDER_MODULO, char DIVIDER,
                          EditText bankTil) {
    this.TOTAL_SYMBOLS = TOTAL_SYMBOLS;
    this.TOTAL_DIGITS = TOTAL_DIGITS;
    this.DIVIDER_MODULO = DIVIDER_MODULO;
    this.DIVIDER_POSITION = DIVIDER_MODULO - 1;
    this.DIVIDER = DIVIDER;
    this.bankTil = bankTil;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  /**
   * Either way, text that breaks the layout is rebuilt from its digits. The replace call makes
   * Android call this watcher again with the rebuilt text.
   */
  @Override public void afterTextChanged(Editable s) {

    if (s.length() <= 4) {
      if (!isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER)) {
        s.replace(0, s.length(), buildCorrectString(getDigitArray(s, TOTAL_DIGITS), DIVIDER));
      }
    } else if (!isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER)) {
      s.replace(0, s.length(), buildCorrectString(getDigitArray(s, TOTAL_DIGITS), DIVIDER));
    }
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  /**
   * The text passes when it is no longer than totalSymbols, has the divider at index 3 and at each
   * index from 8 where (i - 3) is a multiple of DIVIDER_MODULO, and has digits everywhere else.
   * With a modulus of 5, the dividers are at indices 3, 8 and 13.
   */
  private boolean isInputCorrect(Editable s, int totalSymbols, char divider) {
    boolean isCorrect = s.length() <= totalSymbols;
    for (int i = 0; i < s.length(); i++) {
      if (i > 0 && (i < 4) && (i + 1) % DIVIDER_MODULO_FIRST == 0) {
        isCorrect &= divider == s.charAt(i);
      } else if (i >= 8 && ((i - 4 + 1) % DIVIDER_MODULO == 0)) {
        isCorrect &= divider == s.charAt(i);
      } else {
        isCorrect &= Character.isDigit(s.charAt(i));
      }
    }
    return isCorrect;
  }

  /**
   * Unfilled slots hold char 0 and are skipped. No divider is added after the last slot, so a full
   * array never ends in a divider. For example, with 11 digits, a modulus of 5 and '/', the input
   * 12345678901 becomes 123/4567/8901.
   */
  private String buildCorrectString(char[] digits, char divider) {
    StringBuilder formatted = new StringBuilder();

    for (int i = 0; i < digits.length; i++) {
      if (digits[i] != 0) {
        formatted.append(digits[i]);
        if (i > 0 && (i < 4)
            && ((i < digits.length - 1) && (((i + 1) % DIVIDER_POSITION_FIRST) == 0))) {
          formatted.append(divider);
        }
        // From digit index 4 on, a divider follows digit i when (i - 2) is a multiple of
        // DIVIDER_POSITION. With DIVIDER_POSITION 4, this happens after indices 6 and 10, which
        // keeps the groups after the first one at four digits.
        if ((i >= 4) && (i < (digits.length) - 1) && (((i - 3 + 1) % DIVIDER_POSITION) == 0)) {
          formatted.append(divider);
        }
      }
    }

    return formatted.toString();
  }

  /**
   * Copies up to size digits in order and skips every other character. Any remaining slots stay 0,
   * which buildCorrectString treats as empty.
   */
  private char[] getDigitArray(final Editable s, final int size) {
    char[] digits = new char[size];
    int index = 0;
    for (int i = 0; i < s.length() && index < size; i++) {
      char current = s.charAt(i);
      if (Character.isDigit(current)) {
        digits[index] = current;
        index++;
      }
    }
    return digits;
  }
}
