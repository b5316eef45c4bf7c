/*
 * An exception carrying an integer response code for a session request that did not end with Ok.
 * Its constants are the codes, each one more than the last, starting at zero.
 * Session.waitResponseThrow throws it with any code other than Ok, and commonClient throws it with
 * Shutdown.
 */
package com.talvevel.aspen.sdp;

/**
 * Session response code, thrown when a session request does not
 * complete with Ok.
 *
 */
public class SessionResponseCode
extends Exception
{
  private static final long serialVersionUID = 5304936766731045822L;
  public final int code;
  /**
   * Each constant is the previous plus one, so inserting or reordering shifts every later value;
   * for example Ok=0, General=1, Internal=2, Shutdown=3.
   */
  public static final int Ok = 0;
  public static final int General = Ok + 1;
  public static final int Internal = General + 1;
  public static final int Shutdown = Internal + 1;
  public static final int Connection = Shutdown + 1;
  public static final int NotFound = Connection + 1;
  public static final int Exists = NotFound + 1;
  public static final int Unknown = Exists + 1;
  public static final int Invalid = Unknown + 1;
  public static final int NoSpace = Invalid + 1;
  public static final int NoMemory = NoSpace + 1;
  public static final int NoDescriptor = NoMemory + 1;
  public static final int NoResource = NoDescriptor + 1;
  public static final int Permission = NoResource + 1;
  public static final int Authentication = Permission + 1;
  public static final int Locked = Authentication + 1;
  public static final int Corrupted = Locked + 1;
  public static final int NoActionTaken = Corrupted + 1;
  public static final int Timeout = NoActionTaken + 1;
  public static final int NotSupported = Timeout + 1;
  public static final int SessionNotFound = NotSupported + 1;
  public static final int Marhsall = SessionNotFound + 1;
  public static final int UnMarhsall = Marhsall + 1;
  public static final int EndOfFile = UnMarhsall + 1;
  public static final int EndOfStream = EndOfFile + 1;
  public static final int CharEncoding = EndOfStream + 1;
  public static final int CharDecoding = CharEncoding + 1;
  public static final int Arithmetic = CharDecoding + 1;
  public static final int IO = Arithmetic + 1;
  public static final int DataWaiting = IO + 1;

  /**
   * The code is stored as given and not checked against the constants.
   */
  public SessionResponseCode(int code)
  {
    this.code = code;
  }

  @Override
  public String toString() 
  {
    // Gives only the number, so a Shutdown code prints as "3", not as its name.
    return Integer.toString(code);
  }
}
