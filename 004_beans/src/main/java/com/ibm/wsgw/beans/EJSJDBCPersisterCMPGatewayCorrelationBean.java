/*
 * Maps correlation entity beans to rows of the GATEWAYCORRELATIONBEAN table through JDBC prepared
 * statements, one row per key, with STATE holding the serialized state object. Each operation
 * borrows a statement, binds the key through the trim converter, executes, and returns the
 * statement in a finally block. load selects the row, optionally with FOR UPDATE, and passes the
 * positioned result set to hydrate. refresh, store and remove first rebuild a key from the bean's
 * own field. findByPrimaryKey issues no SQL itself and goes through the home's activateBean.
 */
package com.ibm.wsgw.beans;

import com.ibm.ejs.persistence.EJSJDBCPersister;
import com.ibm.vap.converters.VapTrimStringConverter;
import com.ibm.vap.converters.streams.VapBinaryStreamToSerializableObjectConverter;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;

import javax.ejb.EntityBean;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;

public class EJSJDBCPersisterCMPGatewayCorrelationBean
  extends EJSJDBCPersister
  implements EJSFinderGatewayCorrelationBean
{
  private static final String _createString = "INSERT INTO GATEWAYCORRELATIONBEAN (THEKEY, STATE) VALUES (?, ?)";
  private static final String _removeString = "DELETE FROM GATEWAYCORRELATIONBEAN  WHERE THEKEY = ?";
  private static final String _storeString = "UPDATE GATEWAYCORRELATIONBEAN  SET STATE = ? WHERE THEKEY = ?";
  private static final String _loadString = "SELECT T1.THEKEY, T1.STATE FROM GATEWAYCORRELATIONBEAN  T1 WHERE T1.THEKEY = ?";
  /**
   * load uses this form when forUpdate is true, so the selected row is locked by the database for
   * the rest of the transaction.
   */
  private static final String _loadForUpdateString = "SELECT T1.THEKEY, T1.STATE FROM GATEWAYCORRELATIONBEAN  T1 WHERE T1.THEKEY = ? FOR UPDATE";
  private byte[] serObj = null;
  
  public void postInit() {}
  
  public void _create(EntityBean eb)
    throws Exception
  {
    Object objectTemp = null;
    GatewayCorrelationBean b = (GatewayCorrelationBean)eb;
    PreparedStatement pstmt = getPreparedStatement(_createString);
    try {
      // The key passes through the trim converter, so keys are stored and matched in trimmed form.
      // A null result binds SQL NULL as VARCHAR.
      objectTemp = VapTrimStringConverter.singleton().dataFrom(b.thekey);
      if (objectTemp == null) {
        pstmt.setNull(1, Types.VARCHAR);
      } else {
        pstmt.setString(1, (String)objectTemp);
      }
      // The state is serialized to bytes. A null result binds SQL NULL as BLOB.
      objectTemp = VapBinaryStreamToSerializableObjectConverter.singleton().dataFrom(b.state);
      if (objectTemp == null) {
        pstmt.setNull(2, Types.BLOB);
      } else {
        pstmt.setBinaryStream(2, new ByteArrayInputStream((byte[])objectTemp), ((byte[])objectTemp).length);
      }
      pstmt.executeUpdate();
    } finally {
      returnPreparedStatement(pstmt);
    }
  }
  
  public void hydrate(EntityBean eb, Object data, Object pKey)
    throws Exception
  {
    GatewayCorrelationBean b = (GatewayCorrelationBean)eb;
    CorrelationKey _primaryKey = (CorrelationKey)pKey;
    ResultSet resultSet = (ResultSet)data;
    
    b.thekey = _primaryKey.thekey;
    // The bean's key comes from the key object passed in, not from column 1, and only column 2 is
    // read; its blob is turned back into the state object by the stream converter.
    b.state = ((Serializable)VapBinaryStreamToSerializableObjectConverter.singleton().objectFrom(resultSet.getBlob(2)));
  }
  
  public void load(EntityBean eb, Object pKey, boolean forUpdate)
    throws Exception
  {
    Object objectTemp = null;
    GatewayCorrelationBean b = (GatewayCorrelationBean)eb;
    CorrelationKey _primaryKey = (CorrelationKey)pKey;
    ResultSet resultSet = null;
    
    PreparedStatement pstmt = forUpdate ? 
      getPreparedStatement(_loadForUpdateString) : 
      getPreparedStatement(_loadString);
    try {
      objectTemp = VapTrimStringConverter.singleton().dataFrom(_primaryKey.thekey);
      if (objectTemp == null) {
        pstmt.setNull(1, Types.VARCHAR);
      } else {
        pstmt.setString(1, (String)objectTemp);
      }
      resultSet = pstmt.executeQuery();
      // A key with no matching row ends here with ObjectNotFoundException, the standard
      // FinderException subtype for a missing entity.
      if (!resultSet.next()) {
        throw new ObjectNotFoundException();
      }
      // hydrate reads the cursor's current row, so it has to run after next() has returned true
      // and before the result set is closed.
      hydrate(eb, resultSet, pKey);
    } finally {
      // resultSet is still null if executeQuery threw, hence the check; the statement goes back
      // through returnPreparedStatement on every path.
      if (resultSet != null) {
        resultSet.close();
      }
      returnPreparedStatement(pstmt);
    }
  }
  
  public void refresh(EntityBean eb, boolean forUpdate)
    throws Exception
  {
    GatewayCorrelationBean b = (GatewayCorrelationBean)eb;
    CorrelationKey _primaryKey = new CorrelationKey();
    _primaryKey.thekey = b.thekey;
    
    // Reuses load with the bean's current key, so the bean's state field is overwritten with
    // whatever the row now holds.
    load(b, _primaryKey, forUpdate);
  }
  
  public void store(EntityBean eb)
    throws Exception
  {
    Object objectTemp = null;
    GatewayCorrelationBean b = (GatewayCorrelationBean)eb;
    CorrelationKey _primaryKey = new CorrelationKey();
    _primaryKey.thekey = b.thekey;
    
    PreparedStatement pstmt = getPreparedStatement(_storeString);
    try {
      objectTemp = VapTrimStringConverter.singleton().dataFrom(_primaryKey.thekey);
      if (objectTemp == null) {
        // In the UPDATE text STATE is parameter 1 and THEKEY is parameter 2, the reverse of the
        // INSERT, so here the key binds at index 2 and the state at index 1.
        pstmt.setNull(2, Types.VARCHAR);
      } else {
        pstmt.setString(2, (String)objectTemp);
      }
      objectTemp = VapBinaryStreamToSerializableObjectConverter.singleton().dataFrom(b.state);
      if (objectTemp == null) {
        pstmt.setNull(1, Types.BLOB);
      } else {
        pstmt.setBinaryStream(1, new ByteArrayInputStream((byte[])objectTemp), ((byte[])objectTemp).length);
      }
      // The row count from executeUpdate is not examined, so a key with no row leaves the table as
      // it was and raises no exception.
      pstmt.executeUpdate();
    } finally {
      returnPreparedStatement(pstmt);
    }
  }
  
  public void remove(EntityBean eb)
    throws Exception
  {
    Object objectTemp = null;
    GatewayCorrelationBean b = (GatewayCorrelationBean)eb;
    CorrelationKey _primaryKey = new CorrelationKey();
    _primaryKey.thekey = b.thekey;
    
    PreparedStatement pstmt = getPreparedStatement(_removeString);
    try {
      objectTemp = VapTrimStringConverter.singleton().dataFrom(_primaryKey.thekey);
      if (objectTemp == null) {
        pstmt.setNull(1, Types.VARCHAR);
      } else {
        pstmt.setString(1, (String)objectTemp);
      }
      pstmt.executeUpdate();
    } finally {
      returnPreparedStatement(pstmt);
    }
  }
  
  public Object getPrimaryKey(Object data)
    throws Exception
  {
    CorrelationKey key = new CorrelationKey();
    ResultSet resultSet = (ResultSet)data;
    if (resultSet != null) {
      // Column 1 is the key as stored; it goes through the trim converter's objectFrom before it
      // fills the key. A null result set gives null instead of a key.
      key.thekey = ((String)VapTrimStringConverter.singleton().objectFrom(resultSet.getString(1)));
      return key;
    }
    return null;
  }
  
  public Correlation findByPrimaryKey(CorrelationKey primaryKey)
    throws RemoteException, FinderException
  {
    // The key is handed to the home, which returns the bean reference.
    return (Correlation)super.home.activateBean(primaryKey);
  }
  
  public EJSJDBCPersisterCMPGatewayCorrelationBean()
    throws RemoteException
  {}
}
