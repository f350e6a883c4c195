/*
 * Unchecked exception carrying a message and a cause, visible only inside the combine package.
 */
package chao.java.tools.servicepool.combine;

class CombineException extends RuntimeException {
  public CombineException(String message, Throwable cause) {
    super(message, cause);
  }
}
