/*
 * Abstract base for remote-service JUnit tests. Subclasses store a call's reply in result, and
 * tearDown fails the test afterwards when that reply carries error messages. The two lookup
 * helpers return the first error or info item of a reply, and convertObjectToByteData serialises
 * an object into bytes.
 */
package eai.devass.missionnement.test;

import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.RmiTools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.MessageItem;

import org.junit.After;
import org.junit.Before;

public abstract class TestService implements IUseCase {
  /**
   * JUnit 4 builds a fresh instance per test method, so result starts null in each test, and
   * tearDown skips any test that never assigns it.
   */
  protected IResult result = null;
  protected RmiTools rmiTools = RmiTools.getInstance();
  protected static final String TEST_HOST = "172.22.25.82:1133";

  @Before
  public void setUp() throws Exception {
  }

  @After
  public void tearDown() throws Exception {
    if (result != null && result.hasErrorMessages()) {
      System.err.println(getMessageErreur(result).getCodeMessage());
      TestCase.fail(getMessageErreur(result).getCodeMessage() + " "
          + getMessageErreur(result).getLibelleMessage());
    }
  }

  /**
   * Returns the first ErrorMessageItem in list order, or null when result is null or reports no
   * error messages.
   */
  protected ErrorMessageItem getMessageErreur(IResult result) {
    if (result != null && result.hasErrorMessages()) {
      List<MessageItem> list = result.getMessagesItem();
      for (MessageItem messageItem : list) {
        if (messageItem instanceof ErrorMessageItem) {
          return (ErrorMessageItem) messageItem;
        }
      }
    }
    return null;
  }

  /**
   * Runs the same scan for InfoMessageItem but is gated on hasMessages, so it returns null when
   * only error items are present.
   */
  protected InfoMessageItem getMessageInfo(IResult result) {
    if (result != null && result.hasMessages()) {
      List<MessageItem> list = result.getMessagesItem();
      for (MessageItem messageItem : list) {
        if (messageItem instanceof InfoMessageItem) {
          return (InfoMessageItem) messageItem;
        }
      }
    }
    return null;
  }

  public byte[] convertObjectToByteData(Object object) throws IOException {
    ByteArrayOutputStream bos = new
        ByteArrayOutputStream();
    ObjectOutput out = new
        ObjectOutputStream(bos);
    out.writeObject(object);
    // Closing flushes the stream's buffered bytes into bos before toByteArray copies them. The
    // object must be Serializable, or writeObject throws NotSerializableException.
    out.close();
    byte[] buf = bos.toByteArray();
    return buf;
  }
}
