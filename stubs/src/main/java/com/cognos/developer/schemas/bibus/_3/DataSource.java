/* Stand-in for the reporting server SDK: a data source, with its connection string and sign-on. */
package com.cognos.developer.schemas.bibus._3;

public class DataSource extends BaseClass {

    private StringProp connectionString;
    private StringProp userName;
    private StringProp password;

    public void setConnectionString(StringProp connectionString) {
        this.connectionString = connectionString;
    }

    public void setUserName(StringProp userName) {
        this.userName = userName;
    }

    public void setPassword(StringProp password) {
        this.password = password;
    }
}
