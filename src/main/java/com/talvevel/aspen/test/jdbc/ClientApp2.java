package com.talvevel.aspen.test.jdbc;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eigenbase.util14.ConnectStringParser;

/**
 * <p>Main entry point for executing single test to exercise
 * talvevel JDBC client driver, optionally using multiple
 * threads, default statement creating and handling exceptions.
 */
public class ClientApp2
    extends ClientApp1
{
    //~ Static fields/initializers ---------------------------------------------

    protected static final Logger tracer = Logger.getLogger(
        ClientApp2.class.getName());

    protected static int maxThreads = 1;

    private static Random random;

    //~ Constructors -----------------------------------------------------------

    protected ClientApp2()
    {
        random = new Random(2113L);
    }

    //~ Methods ----------------------------------------------------------------

    protected static synchronized long nextInterval()
    {
        // interval on [0 - 1000]
        double rand = random.nextDouble(); // equiprobable in [0.0 - 1.0]
        return Math.abs((long) (rand * 1000.0));
    }

    @Override
    protected void pause()
    {
        super.pause();
        long millis = nextInterval();
        String name = Thread.currentThread().getName();
        tracer.info(name + " snooze for millis=" + millis);
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            tracer.warning(name + " interrupted");
        }
    }

    /**
     * If the driverURI string contains a params clause pull the "threads" param
     * out and set it into maxThreads and return the trimmed driverURI.
     * @param driverURI
     * @return driverURI without the "threads" param
     */
    protected static String processParams(String driverURI)
    {
        try {
            int i = driverURI.indexOf(';');
            if (i <= 0) {
                return driverURI; // no params at all
            }
            String schemeAuthPath = driverURI.substring(0, i);
            String params = driverURI.substring(i + 1);
            Properties props = ConnectStringParser.parse(params);
            String threads = props.getProperty("threads");
            if (threads == null) {
                return driverURI; // no threads param
            }
            maxThreads = Integer.parseInt(threads);
            props.remove("threads");
            return schemeAuthPath + ";" +
                ConnectStringParser.getParamString(props);
        } catch (SQLException e) {
            e.printStackTrace();
            return driverURI;
        }
    }

    /**
     * Connect to client JDBC driver at URI and perform a set of queries
     * received as command line args across number of parallel threads
     * specified with the threads parameter in the URI.
     *
     * Optional trace properties file can be specificed with
     * -Djava.util.logging.config.file=..filepath... command line option.
     *
     * <p>Default queries, used when no queries specified on the command line:
     * <ul><li><code>ClientApp1.defaultQuery</code>: SELECT * FROM sales.emps</li></ul>
     *
     * @param argv
     */
    public static void main(String[] argv)
    {
        ClientApp2 app = new ClientApp2();

        if (argv.length == 0) {
            app.printUsage();
            System.exit(-1);
        }
        String driverURI = argv[0];
        if (! driverURI.startsWith("jdbc:talvevel:")) {
            app.printUsage();
            System.exit(-1);
        }

        driverURI = processParams(driverURI);

        List queries = new ArrayList();
        for (int i = 1; i < argv.length; i++)
        {
            queries.add(argv[i]);
        }

        System.out.println("ClientApp2 start");

        dumpTraceConfig();
        tracer.info("driverURI=" + driverURI);
        tracer.info("maxThreads=" + maxThreads);

        Thread[] threads = new Thread[maxThreads];
        Runner[] runners = new Runner[maxThreads];
        for (int i = 0; i < maxThreads; i++) {
            String name = "ClientApp2.runner-" + i;
            Runner runner = new Runner(app, driverURI, queries);
            Thread thread = new Thread(runner, name);
            runners[i] = runner;
            threads[i] = thread;
            thread.start();
        }

        tracer.info("all runners started");

        int accum = 0;
        for (int i = 0; i < maxThreads; i++) {
            try {
                String name = threads[i].getName();
                tracer.fine("waiting to join " + name);
                threads[i].join();
                tracer.fine("joined " + name);
                int status = runners[i].getStatus();
                Level level = (status == 0 ? Level.FINE : Level.WARNING);
                tracer.log(level, name + " exit status=" + status);
                accum += status;
            } catch (InterruptedException e) {
                tracer.warning("ClientApp2 interrupted waiting for runner=" +
                    i);
                e.printStackTrace();
            }
        }

        Level level = (accum >= 100 ? Level.SEVERE :
                (accum > 0 ? Level.WARNING : Level.INFO));

        tracer.log(
            level,
            "ClientApp2 [n=" + maxThreads +
            "] accumulated status=" + accum);

        System.out.println(
            "ClientApp2 [n=" + maxThreads +
            "] finish, status=" + accum);

        accum = Math.min(accum, 127); // cap the exit status at 127

        System.exit(accum);
    }

    //~ Inner Classes ----------------------------------------------------------

    public static class Runner
        implements Runnable
    {
        private ClientApp2 app;
        private String driverURI;
        private List queries;
        private int status;

        public Runner(
            ClientApp2 app,
            String driverURI,
            List queries)
        {
            this.app = app;
            this.driverURI = driverURI;
            this.queries = queries;
        }

        public void run()
        {
            String name = Thread.currentThread().getName();
            tracer.info(name + " started");
            status = this.app.runTests(this.driverURI, this.queries);
            tracer.info(name + " finished");
        }

        public int getStatus()
        {
            return status;
        }
    }
}

// End ClientApp2.java
