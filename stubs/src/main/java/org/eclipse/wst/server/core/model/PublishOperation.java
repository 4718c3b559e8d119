/* Stand-in for the IDE server framework's publish operation: one step a publish task adds to a publish. */
package org.eclipse.wst.server.core.model;

public abstract class PublishOperation {
}
