package com.ibm.wbimonitor.mss.helper;

/*synthetic*/ class DBConnector$1 {
}
