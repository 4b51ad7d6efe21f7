// Stand-in for the application server's JDBC persister support: the base of a generated CMP
// persister. It prepares the persister's SQL on the data source jdbc/WSGWDB (each statement on a
// connection of its own, closed when the statement is handed back) and knows the persister's home.
package com.ibm.ejs.persistence;

import com.ibm.ejs.container.EJSHome;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.ejb.EntityBean;
import javax.naming.InitialContext;
import javax.sql.DataSource;

public abstract class EJSJDBCPersister {
    protected EJSHome home;
    private DataSource dataSource;

    public void setHome(EJSHome home) {
        this.home = home;
    }

    public abstract void postInit();

    public abstract void _create(EntityBean eb) throws Exception;

    public abstract void load(EntityBean eb, Object pKey, boolean forUpdate) throws Exception;

    public abstract void store(EntityBean eb) throws Exception;

    public abstract void remove(EntityBean eb) throws Exception;

    protected PreparedStatement getPreparedStatement(String sql) throws Exception {
        if (dataSource == null)
            dataSource = (DataSource) new InitialContext().lookup("jdbc/WSGWDB");
        Connection connection = dataSource.getConnection();
        try {
            return connection.prepareStatement(sql);
        } catch (SQLException e) {
            connection.close();
            throw e;
        }
    }

    protected void returnPreparedStatement(PreparedStatement statement) throws SQLException {
        Connection connection = statement.getConnection();
        statement.close();
        connection.close();
    }
}
