// Stand-in for the application server that hosted 004_beans: starts the stand-in gateway server
// (naming, GatewayConfigBean), binds jdbc/WSGWDB on an H2 database (its table made from 004's
// GATEWAYCORRELATIONBEAN.ddl), deploys the Correlation entity (home bound as
// "GatewayCorrelationBean") and the correlation facade in the stand-in container, and serves the
// facade over IIOP through its Tie; its stub is bound as "GatewayCorrelationFacade".
package stubs.beans;

import com.ibm.ejs.container.EJSContainer;
import com.ibm.wsgw.beans.CorrelationFacadeHome;
import com.ibm.wsgw.beans.CorrelationFacadeRemote;
import com.ibm.wsgw.beans.EJSCMPCorrelationHomeBean;
import com.ibm.wsgw.beans.EJSJDBCPersisterCMPGatewayCorrelationBean;
import com.ibm.wsgw.beans.EJSRemoteCMPCorrelation;
import com.ibm.wsgw.beans.EJSRemoteCMPCorrelationHome;
import com.ibm.wsgw.beans.EJSRemoteStatelessCorrelationFacadeHome;
import com.ibm.wsgw.beans.EJSRemoteStatelessCorrelationFacadeRemote;
import com.ibm.wsgw.beans.EJSStatelessCorrelationFacadeHomeBean;
import com.ibm.wsgw.beans.GatewayCorrelationBean;
import com.ibm.wsgw.beans.GatewayCorrelationFacadeBean;
import com.ibm.wsgw.beans._EJSRemoteStatelessCorrelationFacadeRemote_Tie;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Util;

import org.h2.jdbcx.JdbcDataSource;
import org.omg.CORBA.ORB;

import stubs.gateway.GatewayServer;

public class BeansServer {

    /** Usage: BeansServer [port] (default 2809); -Dwsgw.db=JDBC-URL picks the database (default in memory). */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 2809,
            System.getProperty("wsgw.db", "jdbc:h2:mem:WSGWDB;DB_CLOSE_DELAY=-1"));
        System.out.println("BeansServer: ready");
    }

    /** Starts the server and deploys the beans; returns the facade's wrapper in this JVM. */
    public static CorrelationFacadeRemote start(int port, String databaseURL) throws Exception {
        GatewayServer.start(port);
        JdbcDataSource dataSource = new JdbcDataSource();
        dataSource.setURL(databaseURL);
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement();
                InputStream ddl = BeansServer.class.getResourceAsStream("/GATEWAYCORRELATIONBEAN.ddl")) {
            if (!connection.getMetaData().getTables(null, null, "GATEWAYCORRELATIONBEAN", null).next())
                statement.execute(new String(ddl.readAllBytes(), StandardCharsets.UTF_8));
        }
        GatewayServer.bind("jdbc/WSGWDB", dataSource);

        EJSContainer container = new EJSContainer();
        GatewayServer.bind("GatewayCorrelationBean", container.deploy(new EJSCMPCorrelationHomeBean(),
            new EJSRemoteCMPCorrelationHome(), GatewayCorrelationBean.class, EJSRemoteCMPCorrelation.class,
            new EJSJDBCPersisterCMPGatewayCorrelationBean()));
        CorrelationFacadeHome facadeHome = (CorrelationFacadeHome) container.deploy(
            new EJSStatelessCorrelationFacadeHomeBean(), new EJSRemoteStatelessCorrelationFacadeHome(),
            GatewayCorrelationFacadeBean.class, EJSRemoteStatelessCorrelationFacadeRemote.class, null);
        CorrelationFacadeRemote facade = facadeHome.create();

        Properties orbProperties = new Properties();
        orbProperties.setProperty("com.sun.corba.ee.ORBServerHost", "localhost");
        ORB orb = ORB.init(new String[0], orbProperties);
        _EJSRemoteStatelessCorrelationFacadeRemote_Tie tie = new _EJSRemoteStatelessCorrelationFacadeRemote_Tie();
        Util.registerTarget(tie, facade);
        tie.orb(orb);
        GatewayServer.bind("GatewayCorrelationFacade", PortableRemoteObject.toStub(facade));
        return facade;
    }
}
