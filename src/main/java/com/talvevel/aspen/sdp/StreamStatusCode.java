/*
 * Fixed set of stream status values, each with a display name and a numeric ordinal; FromOrdinal
 * turns a number received from a peer, as in a shutdown request, back into its constant.
 */
package com.talvevel.aspen.sdp;

import org.eigenbase.util14.Enum14;

public class StreamStatusCode extends Enum14.BasicValue
{
  private static final long serialVersionUID = 2740178465756674109L;

  /**
   * The private constructor limits the set to the constants declared below.
   */
  private StreamStatusCode(String name, int ordinal)
  {
    super(name, ordinal, null);
  }

  public static final int OKORDINAL = 1;
  public static final StreamStatusCode OK = new StreamStatusCode("OK", OKORDINAL);
  public static final int EndORDINAL = 2;
  public static final StreamStatusCode End = new StreamStatusCode("End Of Stream", EndORDINAL);
  public static final int CancelORDINAL = 3;
  public static final StreamStatusCode Cancel = new StreamStatusCode("Cancelled", CancelORDINAL);
  public static final int ErrorORDINAL = 4;
  public static final StreamStatusCode Error = new StreamStatusCode("Error", ErrorORDINAL);
  public static final int KillORDINAL = 5;
  public static final StreamStatusCode Kill = new StreamStatusCode("Killed", KillORDINAL);
  /**
   * Ordinal 6 has no constant, so FromOrdinal treats it like any other unknown number.
   */
  public static final int PrivilegesRevokedORDINAL = 7;
  public static final StreamStatusCode PrivilegesRevoked = new StreamStatusCode("Privileges Revoked", PrivilegesRevokedORDINAL);
  public static final int LinkDownORDINAL = 8;
  public static final StreamStatusCode LinkDown = new StreamStatusCode("Network Link Down", LinkDownORDINAL);
  
  /**
   * Maps a code to its constant; e.g. 8 gives LinkDown. An unknown code gives Error and fails the
   * assertion only when assertions are enabled, so with them off a bad code never throws.
   */
  public static StreamStatusCode FromOrdinal(int code)
  {
    StreamStatusCode sc;
    
    switch (code) {
    case OKORDINAL:
      sc = OK;
      break;
    case EndORDINAL:
      sc = End;
      break;
    case CancelORDINAL:
      sc = Cancel;
      break;
    case ErrorORDINAL:
      sc = Error;
      break;
      case KillORDINAL:
        sc = Kill;
        break;
    case PrivilegesRevokedORDINAL:
      sc = PrivilegesRevoked;
      break;
    case LinkDownORDINAL:
      sc = LinkDown;
      break;
    default:
      sc = StreamStatusCode.Error;
      assert(false) : "Unknown StreamStatusCode code "+code;
      break; 
    }
    return sc;
  }
}
