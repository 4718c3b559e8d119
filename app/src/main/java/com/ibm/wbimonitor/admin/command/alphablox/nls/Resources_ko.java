/*
 * Supplies the Korean text for the titles and descriptions of a group of administrative commands
 * and of their parameters, as key/value pairs that the standard ResourceBundle lookup serves when
 * the Korean locale is chosen. The only data path is getContents handing the static resources
 * table to ListResourceBundle, which indexes it by key. Each key names a command, or a command
 * plus one parameter, followed by TITLE or DESCRIPTION. Keys missing here are looked up in the
 * parent bundle chain.
 */
package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class only through the _ko suffix on the bundle's base name,
 * so renaming the class or moving it out of this package stops it from being picked for Korean.
 */
public class Resources_ko extends ListResourceBundle {

   /**
    * This constant is not part of the table that getContents returns, so it can never be fetched
    * as a bundle entry. Being a compile-time constant, it is copied into any class that reads it.
    */
   public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

   /**
    * ListResourceBundle calls this the first time a key is looked up on an instance and builds its
    * key index from the returned pairs. Each row must hold a non-null String key and a non-null
    * value.
    */
   @Override
   protected Object[][] getContents() {
      // Returns the shared static array itself rather than a copy. Because the table is a static
      // field, it is already filled in before any instance exists, even though it is declared
      // below this method.
      return resources;
   }

   /**
    * Each row is a key followed by its Korean text. The keys must match those in the other
    * language bundles character for character, since lookup is by exact string. For example,
    * asking for COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE returns the Korean title for the
    * target-cluster parameter.
    */
   private static final Object[][] resources = {

           // Command group
           { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", //$NON-NLS-1$
             "WebSphere Business Monitor Alphablox 서비스 배치" //$NON-NLS-1$
           },
           { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", //$NON-NLS-1$
             "WebSphere Business Monitor Alphablox 배치 명령 및 태스크"}, //$NON-NLS-1$


           // Command
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE",  //$NON-NLS-1$
             "Alphablox 서비스 배치"}, //$NON-NLS-1$
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION",  //$NON-NLS-1$
             "Alphablox 서비스 배치"}, //$NON-NLS-1$


           // Command
           { "COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE",  //$NON-NLS-1$
             "Alphablox 서비스 제거"}, //$NON-NLS-1$
           { "COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION",  //$NON-NLS-1$
             "Alphablox 서비스 제거"}, //$NON-NLS-1$

           // Command
           { "COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE",  //$NON-NLS-1$
             "Alphablox 서비스 이주"}, //$NON-NLS-1$
           { "COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION",  //$NON-NLS-1$
             "Alphablox 서비스 이주"}, //$NON-NLS-1$

           // Parameters
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE", //$NON-NLS-1$
             "Alphablox 서비스의 대상 클러스터" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION", //$NON-NLS-1$
             "Alphablox 서비스를 배치할 클러스터(서버나 노드를 지정하지 마십시오.)" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE", //$NON-NLS-1$
             "Alphablox 서비스의 대상 서버" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION", //$NON-NLS-1$
             "Alphablox 서비스를 배치할 서버(노드도 지정하지만, 클러스터는 지정하지 마십시오.)" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE", //$NON-NLS-1$
             "Alphablox 서비스의 대상 노드" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION", //$NON-NLS-1$
             "Alphablox 서비스를 배치할 노드(서버도 지정하지만, 클러스터는 지정하지 마십시오.)" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE", //$NON-NLS-1$
             "Alphablox 관리자의 사용자 이름" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION", //$NON-NLS-1$
             "Alphablox 관리 콘솔에 대한 관리자 권한을 가진 사용자 이름" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE", //$NON-NLS-1$
             "Alphablox 관리자의 비밀번호" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION", //$NON-NLS-1$
             "지정된 사용자 이름의 비밀번호" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE", //$NON-NLS-1$
             "WebSphere Application Server 관리자의 사용자 이름" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION", //$NON-NLS-1$
             "WebSphere Application Server 관리 콘솔에 대한 관리자 권한을 가진 사용자 이름" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE", //$NON-NLS-1$
             "WebSphere Application Server 관리자의 비밀번호" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION", //$NON-NLS-1$
             "지정된 사용자 이름의 비밀번호" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE", //$NON-NLS-1$
             "데이터베이스 스키마 규정자" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION", //$NON-NLS-1$
             "Business Monitor 데이터베이스 테이블 액세스에 사용되는 스키마 규정자(Business Monitor가 설치되어 있지 않은 경우 필수)" //$NON-NLS-1$
           },


           // Command
           { "COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE",  //$NON-NLS-1$
             "Alphablox 설치에 대한 노드 확인"}, //$NON-NLS-1$
           { "COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION",  //$NON-NLS-1$
             "Alphablox 설치에 대한 노드 확인"}, //$NON-NLS-1$

           // Parameters
           { "COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE",  //$NON-NLS-1$
             "노드로 송신할 테스트 문자열"}, //$NON-NLS-1$
           { "COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION",  //$NON-NLS-1$
             "노드로 송신할 테스트 문자열"}, //$NON-NLS-1$


           // Parameters
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE", //$NON-NLS-1$
             "이 배치가 Alphablox 클러스터인지 여부 확인" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION", //$NON-NLS-1$
             "이 Alphablox 배치는 Alphablox 서버의 클러스터에 있습니다." //$NON-NLS-1$
           },

           // Parameters
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE", //$NON-NLS-1$
             "이 Alphablox 클러스터에 사용되는 포트" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION", //$NON-NLS-1$
             "Alphablox 서버가 클러스터에서 서로 통신하는 데 사용하는 포트입니다." //$NON-NLS-1$
           },



           // Command
           { "COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE",  //$NON-NLS-1$
             "Alphablox 클러스터 구성원 작성"}, //$NON-NLS-1$
           { "COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION",  //$NON-NLS-1$
             "Alphablox가 클러스터에 배치된 경우 새 클러스터 구성원을 Alphablox 클러스터에 추가합니다."}  //$NON-NLS-1$


   };
}
