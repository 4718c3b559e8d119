/*
 * Stand-in for the reporting server SDK's job service: it runs a task of the content store. The
 * stand-in's query service keeps no cache, so a cache clearing task completes at once.
 */
package com.cognos.developer.schemas.bibus._3;

import com.cognos.org.apache.axis.AxisFault;
import com.cognos.org.apache.axis.client.Stub;

import java.net.URL;

public class JobServiceStub extends Stub {

    public JobServiceStub(URL endpoint) {
        super(endpoint);
    }

    public AsynchReply run(SearchPathSingleObject task, ParameterValue[] parameters, Option[] options) throws AxisFault {
        ContentManagerServiceStub.checkSession(getHeader());
        if (!(ContentManagerServiceStub.get(task.get_value()) instanceof QueryServiceTask)) {
            throw new AxisFault("No task at " + task.get_value());
        }
        return new AsynchReply(AsynchReplyStatusEnum.complete, new AsynchRequest(task.get_value()));
    }

    public AsynchReply wait(AsynchRequest request, ParameterValue[] parameters, Option[] options) throws AxisFault {
        ContentManagerServiceStub.checkSession(getHeader());
        return new AsynchReply(AsynchReplyStatusEnum.complete, request);
    }
}
