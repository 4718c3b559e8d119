/* Stand-in for the IDE server tools' application server runtime type (a marker of WebSphere runtimes). */
package com.ibm.ws.ast.st.core.model;

public interface IWASRuntime {
}
