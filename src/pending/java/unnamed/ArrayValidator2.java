/*
 * Accepts an int array when it is null or has at least one element; check stores an error message
 * formatted with the variable name.
 */
package unnamed;

public class ArrayValidator2 implements KfsValidator<ErrorMessage, int[]> {
  public String message;

  @Override
  public boolean isValid(int[] ints) {
    if(ints==null)
      return true;

    return ints.length>0;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public void check(String nameOfVariable, ErrorMessage error) {
    message = MessageFormatter.format(error, nameOfVariable);
  }
}
