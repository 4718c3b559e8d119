/*
 * Supplies Korean display text for administration commands and their parameters as key/value pairs
 * served through the standard ListResourceBundle lookup. ResourceBundle.getBundle selects this
 * class by its "_ko" suffix when the requested locale is Korean, and calls such as getString then
 * go through handleGetObject, which reads the table returned by getContents. ListResourceBundle
 * copies that table into a map once, on the first lookup, and answers every later lookup from that
 * map. When getBundle has linked a parent bundle, a key absent here is looked up in the parent,
 * and a key found nowhere raises MissingResourceException.
 */
package com.ibm.wbimonitor.admin.command.nls;

import java.util.ListResourceBundle;

/**
 * Korean translation of strings for localizing messages for the WebSphere
 * Business Monitor administration commands.
 * 
 */
public class Resources_ko extends ListResourceBundle {

	/**
	 * A compile-time constant, so code that references it has the text copied in at compile time.
	 * It is not one of the rows in the resource table, so getString or getObject cannot retrieve
	 * it through the bundle.
	 */
	public static final String COPYRIGHT = "Copyright Example Vendor 2009.";

	/**
	 * Returns the shared static table itself, not a copy. ListResourceBundle calls this once, when
	 * the first lookup builds its internal map, so changes made to the array after that point
	 * would not be seen by lookups. Every key and every value in the table must be non-null,
	 * because loading a null in either position throws NullPointerException. If a key appeared
	 * twice, the row that comes later in the array would replace the earlier one in the map.
	 */
	protected Object[][] getContents() { return resources; }

	private static final Object[][] resources = {
		// ---- Command Groups
		{ "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "WebSphere Business Monitor 구성" },
        { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESC", "WebSphere Business Monitor 구성 명령 및 태스크" },
        
        // ---- CEI Admin
        {"CEI.CMD.TITLE", "CEI 이벤트 서비스 배치"},
        {"CEI.CMD.DESC", "CEI 이벤트 서비스를 배치하며, 선택적으로 메시징 엔진을 작성할 위치를 지정합니다."},
        
        {"CEI.CMD.BUSMEMBER.TITLE", "이벤트 서비스 버스 구성"},
        {"CEI.CMD.BUSMEMBER.DESC", "이벤트 서비스 버스의 메시징 엔진을 구성합니다."},
        
        {"CEI.CMD.BUSMEMBER.CLUSTER.TITLE", "메시징 엔진의 대상 클러스터"},
        {"CEI.CMD.BUSMEMBER.CLUSTER.DESC", "메시징 엔진을 작성할 클러스터(서버나 노드를 지정하지 마십시오)."},
        
        {"CEI.CMD.BUSMEMBER.SERVER.TITLE", "메시징 엔진의 대상 서버"},
        {"CEI.CMD.BUSMEMBER.SERVER.DESC", "메시징 엔진을 작성할 서버(노드도 지정하지만, 클러스터는 지정하지 마십시오)."},
        
        {"CEI.CMD.BUSMEMBER.NODE.TITLE", "메시징 엔진의 대상 노드"},
        {"CEI.CMD.BUSMEMBER.NODE.DESC", "메시징 엔진을 작성할 노드"},
        
        {"CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.TITLE", "기본 데이터 소스 작성"},
        {"CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.DESC", "기본 Derby 기반 데이터 소스를 작성합니다. 이 명령은 대상이 서버인 경우에만 유효합니다."},
        
        {"CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.TITLE", "데이터 소스 JNDI 이름"},
        {"CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.DESC", "메시징 엔진 데이터 스토어에서 참조될 기존 데이터 소스의 JNDI 이름"},
        
        {"CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.TITLE", "데이터 소스 인증 별명"},
        {"CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.DESC", "메시징 엔진을 데이터 소스에 인증하는 데 사용되는 인증 별명의 이름"},
        
        {"CEI.CMD.BUSMEMBER.DATABASESCHEMA.TITLE", "데이터 소스 데이터베이스 스키마"},
        {"CEI.CMD.BUSMEMBER.DATABASESCHEMA.DESC", "메시징 엔진 데이터 스토어에 대한 테이블을 얻는 데 사용되는 데이터베이스 스키마 이름"},
        
        {"CEI.CMD.BUSMEMBER.CREATETABLES.TITLE", "메시징 엔진 데이터 스토어 테이블 작성"},
        {"CEI.CMD.BUSMEMBER.CREATETABLES.DESC", "데이터 소스 인증 별명에서 제공되는 인증 데이터를 사용하여 메시징 엔진 데이터 스토어 테이블을 작성합니다. 그렇지 않으면 데이터베이스 관리자가 데이터베이스 테이블을 작성해야 합니다."},
        
        {"CEI.CMD.DATASTORE.TITLE", "이벤트 서비스 데이터 스토어 구성"},
        {"CEI.CMD.DATASTORE.DESC", "CEI 이벤트 서비스의 이벤트 서비스 데이터 스토어를 구성합니다."},
        
        {"CEI.CMD.DATASTORE.DATABASETYPE.TITLE", "데이터 스토어 데이터베이스 유형"},
        {"CEI.CMD.DATASTORE.DATABASETYPE.DESC", "올바른 데이터베이스 유형 값은 db2, oracle 및 derby입니다."},
        
        {"CEI.CMD.DATASTORE.JDBCCLASSPATH.TITLE", "JDBC 드라이버 경로"},
        {"CEI.CMD.DATASTORE.JDBCCLASSPATH.DESC", "데이터 스토어 데이터베이스 JDBC 드라이버 경로"},
        
        {"CEI.CMD.DATASTORE.DATABASENAME.TITLE", "데이터베이스 이름"},
        {"CEI.CMD.DATASTORE.DATABASENAME.DESC", "데이터 스토어 데이터베이스의 이름"},
        
        {"CEI.CMD.DATASTORE.HOST.TITLE", "데이터베이스 호스트 이름"},
        {"CEI.CMD.DATASTORE.HOST.DESC", "데이터 스토어 데이터베이스 호스트의 이름"},
        
        {"CEI.CMD.DATASTORE.PORT.TITLE", "데이터베이스 포트"},
        {"CEI.CMD.DATASTORE.PORT.DESC", "데이터 스토어 데이터베이스의 포트 번호입니다. DB2 데이터베이스의 경우 기본값은 50000입니다. Oracle의 경우 기본값은 1521입니다."},
        
        {"CEI.CMD.DATASTORE.USER.TITLE", "데이터베이스 사용자 이름"},
        {"CEI.CMD.DATASTORE.USER.DESC", "데이터 스토어 데이터베이스에서 읽을 충분한 권한이 있는 사용자 이름"},
        
        {"CEI.CMD.DATASTORE.PASSWORD.TITLE", "데이터베이스 비밀번호"},
        {"CEI.CMD.DATASTORE.PASSWORD.DESC", "지정된 사용자 이름의 비밀번호"},
        
        {"CEI.CMD.DATASTORE.CREATETABLES.TITLE", "데이터 스토어 테이블 작성"},
        {"CEI.CMD.DATASTORE.CREATETABLES.DESC", "지정된 사용자 이름과 비밀번호를 사용하여 자동으로 데이터 스토어 테이블을 작성합니다. 이 명령은 지정된 사용자 이름이 테이블 작성 권한이 있는 경우에만 유효합니다."},
        
        {"CEI.CMD.EVENTSERVICE.TITLE", "이벤트 서비스 구성"},
        {"CEI.CMD.EVENTSERVICE.DESC", "CEI 이벤트 서비스를 배치할 위치를 구성합니다."},
        
        {"CEI.CMD.EVENTSERVICE.CLUSTER.TITLE", "이벤트 서비스의 대상 클러스터"},
        {"CEI.CMD.EVENTSERVICE.CLUSTER.DESC", "CEI를 배치할 클러스터(서버나 노드를 지정하지 마십시오)."},
        
        {"CEI.CMD.EVENTSERVICE.SERVER.TITLE", "이벤트 서비스의 대상 서버"},
        {"CEI.CMD.EVENTSERVICE.SERVER.DESC", "CEI를 배치할 서버(노드도 지정하지만, 클러스터는 지정하지 마십시오)."},
        
        {"CEI.CMD.EVENTSERVICE.NODE.TITLE", "이벤트 서비스의 대상 노드"},
        {"CEI.CMD.EVENTSERVICE.NODE.DESC", "CEI를 배치할 노드"},
        
        {"CEI.CMD.EVENTSERVICE.DISABLED.TITLE", "이벤트 서비스 사용 안함"},
        {"CEI.CMD.EVENTSERVICE.DISABLED.DESC", "이 옵션을 true로 설정하면 이벤트 서비스가 서버 시작 시에 시작되지 않습니다."},
        
        {"CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.TITLE", "데이터 스토어 사용"},
        {"CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.DESC", "데이터 스토어는 대개 사용 불가능합니다. 이 옵션을 true로 설정하면 각 이벤트의 사본이 이벤트 데이터 스토어로 송신됩니다."},
        
        {"CEI.CMD.JMSAUTHALIAS.TITLE", "JMS 자원 인증 별명 작성"},
        {"CEI.CMD.JMSAUTHALIAS.DESC", "이벤트 서비스 버스를 보안할 인증 별명을 작성합니다."},
        
        {"CEI.CMD.JMSAUTHALIAS.USERNAME.TITLE", "사용자 이름"},
        {"CEI.CMD.JMSAUTHALIAS.USERNAME.DESC", "JMS 자원 인증 별명의 사용자 이름"},
        
        {"CEI.CMD.JMSAUTHALIAS.PASSWORD.TITLE", "비밀번호"},
        {"CEI.CMD.JMSAUTHALIAS.PASSWORD.DESC", "지정된 사용자 이름의 비밀번호"},
        
        {"CEI.CMD.CREATETABLES.TITLE", "데이터베이스 테이블 작성"},
        {"CEI.CMD.CREATETABLES.DESC", "이 옵션은 데이터베이스 테이블을 작성하고, 테이블을 작성할 권한이 있는 사용자의 사용자 이름과 비밀번호를 프롬프트합니다."},
        
        {"CEI.CMD.CREATETABLES.TYPE.TITLE", "컴포넌트"},
        {"CEI.CMD.CREATETABLES.TYPE.DESC", "올바른 값은 messaging(메시징 엔진 테이블의 경우) 또는 cei(CEI 이벤트 서비스 테이블의 경우)입니다."},
        
        {"CEI.CMD.CREATETABLES.CREATETABLES.TITLE", "작성 여부"},
        {"CEI.CMD.CREATETABLES.CREATETABLES.DESC", "데이터베이스 테이블을 작성하려면 true를 지정하십시오."},
        
        {"CEI.CMD.CREATETABLES.ADMINUSER.TITLE", "데이터베이스 관리자 사용자 이름"},
        {"CEI.CMD.CREATETABLES.ADMINUSER.DESC", "테이블 작성 권한이 있는 데이터베이스 사용자의 이름"},
        
        {"CEI.CMD.CREATETABLES.ADMINPASSWORD.TITLE", "데이터베이스 관리자 비밀번호"},
        {"CEI.CMD.CREATETABLES.ADMINPASSWORD.DESC", "지정된 사용자의 비밀번호"},
       
         // ---- Action Services
        {"ASS.CMD.TITLE", "조치 서비스 배치"},
        {"ASS.CMD.DESC", "WebSphere Business Monitor 조치 서비스 애플리케이션을 설치하고 구성합니다."},
        
        {"ASS.CMD.CLUSTER.TITLE", "조치 서비스의 대상 클러스터"},
        {"ASS.CMD.CLUSTER.DESC", "조치 서비스를 배치할 클러스터(서버나 노드를 지정하지 마십시오)."},
 
        {"ASS.CMD.SERVER.TITLE", "조치 서비스의 대상 서버"},
        {"ASS.CMD.SERVER.DESC", "조치 서비스를 배치할 서버(노드도 지정하지만, 클러스터는 지정하지 마십시오)."},
 
        {"ASS.CMD.NODE.TITLE", "조치 서비스의 대상 노드"},
        {"ASS.CMD.NODE.DESC", "조치 서비스를 배치할 노드"},
        
 
        // ---- Monitor Scheduled Services
        {"MSS.CMD.TITLE", "모니터 스케줄 서비스 배치"},
        {"MSS.CMD.DESC", "WebSphere Business Monitor 스케줄된 서비스 애플리케이션을 설치하고 구성합니다."},
        
        {"MSS.CMD.CLUSTER.TITLE", "모니터 스케줄 서비스의 대상 클러스터"},
        {"MSS.CMD.CLUSTER.DESC", "모니터 스케줄 서비스를 배치할 클러스터(서버나 노드를 지정하지 마십시오)."},
 
        {"MSS.CMD.SERVER.TITLE", "모니터 스케줄 서비스의 대상 서버"},
        {"MSS.CMD.SERVER.DESC", "모니터 스케줄 서비스를 배치할 서버(노드도 지정하지만, 클러스터는 지정하지 마십시오)."},
 
        {"MSS.CMD.NODE.TITLE", "모니터 스케줄 서비스의 대상 노드"},
        {"MSS.CMD.NODE.DESC", "모니터 스케줄 서비스를 배치할 노드"},
        
 
        // ---- Event Emitter Service
        {"EES.CMD.DESC", "이벤트 전송을 위해 WebSphere Business Monitor 이벤트 이미터 서비스를 배치합니다."},
        {"EES.CMD.TITLE", "이벤트 이미터 서비스 배치"},
        {"EES.CMD.CLUSTER.TITLE", "이벤트 이미터 서비스의 대상 클러스터"},
        {"EES.CMD.CLUSTER.DESC", "이벤트 이미터 서비스를 배치할 클러스터(서버나 노드를 지정하지 마십시오)."},
        {"EES.CMD.SERVER.TITLE", "이벤트 이미터 서비스의 대상 서버"},
        {"EES.CMD.SERVER.DESC", "이벤트 이미터 서비스를 구성할 서버(노드도 지정하지만, 클러스터는 지정하지 마십시오)."},
        {"EES.CMD.NODE.TITLE", "이벤트 이미터 서비스의 대상 노드"},
        {"EES.CMD.NODE.DESC", "이벤트 이미터 서비스를 구성할 노드"},
        
        // ---- Dashboards for Mobile Devices
        {"DMD.CMD.DESC", "모바일 장치를 위한 WebSphere Business Monitor 대시보드를 설치하고 구성합니다."},
        {"DMD.CMD.TITLE", "모바일 장치용 대시보드 배치"},
        {"DMD.CMD.CLUSTER.TITLE", "모바일 장치용 대시보드의 대상 클러스터"},
        {"DMD.CMD.CLUSTER.DESC", "모바일 장치용 대시보드를 배치할 클러스터(서버나 노드를 지정하지 마십시오)."},
        {"DMD.CMD.SERVER.TITLE", "모바일 장치용 대시보드의 대상 서버"},
        {"DMD.CMD.SERVER.DESC", "모바일 장치용 대시보드를 배치할 서버(노드도 지정하지만, 클러스터는 지정하지 마십시오)."},
        {"DMD.CMD.NODE.TITLE", "모바일 장치용 대시보드의 대상 노드"},
        {"DMD.CMD.NODE.DESC", "모바일 장치용 대시보드를 배치할 노드"},
        
  
        // ---- Messaging Engine
        {"MSE.CMD.DESC", "WebSphere Business Monitor 메시징 엔진 및 버스를 설치하고 구성합니다."},
        {"MSE.CMD.TITLE", "메시징 엔진 배치"},
        
        {"MSE.CMD.CLUSTER.TITLE", "메시징 엔진의 대상 클러스터"},
        {"MSE.CMD.CLUSTER.DESC", "메시징 엔진을 배치할 클러스터(서버나 노드를 지정하지 마십시오)."},
        
        {"MSE.CMD.SERVER.TITLE", "메시징 엔진의 대상 서버"},
        {"MSE.CMD.SERVER.DESC", "메시징 엔진을 배치할 서버(노드도 지정하지만, 클러스터는 지정하지 마십시오)."},
        
        {"MSE.CMD.NODE.TITLE", "메시징 엔진의 대상 노드"},
        {"MSE.CMD.NODE.DESC", "메시징 엔진을 배치할 노드"},
        
        {"MSE.CMD.FILESTORE.TITLE", "파일 저장 사용"},
        {"MSE.CMD.FILESTORE.DESC", "파일 시스템의 파일을 사용하여 메시지를 저장합니다. 이 옵션은 대상이 서버인 경우에만 유효합니다."},
        
        {"MSE.CMD.DATASTORE.TITLE", "데이터 스토어 사용"},
        {"MSE.CMD.DATASTORE.DESC", "데이터베이스의 테이블을 사용하여 메시지를 저장합니다. 클러스터의 구성원이 메시지를 공유할 수 있습니다."},

        {"MSE.CMD.CREATEDEFAULTDATASOURCE.TITLE", "기본 데이터 소스 작성"},
        {"MSE.CMD.CREATEDEFAULTDATASOURCE.DESC", "기본 Derby 기반 데이터 소스를 작성합니다. 이 명령은 대상이 서버인 경우에만 유효합니다."},
        
        {"MSE.CMD.DATASOURCEJNDINAME.TITLE", "데이터 소스 JNDI 이름"},
        {"MSE.CMD.DATASOURCEJNDINAME.DESC", "메시징 엔진 데이터 스토어에서 참조될 기존 데이터 소스의 JNDI 이름"},
        
        {"MSE.CMD.DATASOURCEAUTHALIAS.TITLE", "인증 별명"},
        {"MSE.CMD.DATASOURCEAUTHALIAS.DESC", "메시징 엔진을 데이터 소스에 인증하는 데 사용되는 인증 별명의 이름"},
        
        {"MSE.CMD.DATABASESCHEMA.TITLE", "데이터 소스 데이터베이스 스키마"},
        {"MSE.CMD.DATABASESCHEMA.DESC", "메시징 엔진 데이터 스토어에 대한 테이블을 얻는 데 사용되는 데이터베이스 스키마 이름"},
        
        {"MSE.CMD.CREATETABLES.TITLE", "데이터 스토어 테이블 작성"},
        {"MSE.CMD.CREATETABLES.DESC", "데이터 소스 인증 별명에서 제공되는 인증 데이터를 사용하여 메시징 엔진 데이터 스토어 테이블을 작성합니다. 그렇지 않으면 데이터베이스 관리자가 데이터베이스 테이블을 작성해야 합니다."},
        
        // ---- Event Emitter Factory
        {"EEF.CMD.DESC", "이벤트 전송을 위해 WebSphere Business Monitor 이벤트 이미터 팩토리를 구성합니다."},
        {"EEF.CMD.TITLE", "이벤트 이미터 팩토리 구성"},
        {"EEF.CMD.CLUSTER.TITLE", "이벤트 이미터 팩토리의 대상 클러스터"},
        {"EEF.CMD.CLUSTER.DESC", "이벤트 이미터 팩토리를 구성할 클러스터(서버나 노드를 지정하지 마십시오)."},
        {"EEF.CMD.SERVER.TITLE", "이벤트 이미터 팩토리의 대상 서버"},
        {"EEF.CMD.SERVER.DESC", "이벤트 이미터 팩토리를 구성할 서버(노드도 지정하지만, 클러스터는 지정하지 마십시오)."},
        {"EEF.CMD.NODE.TITLE", "이벤트 이미터 팩토리의 대상 노드"},
        {"EEF.CMD.NODE.DESC", "이벤트 이미터 팩토리를 구성할 노드"},
        
       // ---- Business Space Service
        {"BSS.CMD.DESC", "WebSphere Business Monitor의 Business Space를 설치하고 구성합니다."},
        {"BSS.CMD.TITLE", "Business Space 배치"},
        
        {"BSS.CMD.CLUSTER.TITLE", "Business Space의 대상 클러스터"},
        {"BSS.CMD.CLUSTER.DESC", "Business Space를 배치할 클러스터(서버나 노드를 지정하지 마십시오)."},
        
        {"BSS.CMD.SERVER.TITLE", "Business Space의 대상 서버"},
        {"BSS.CMD.SERVER.DESC", "Business Space를 배치할 서버(노드도 지정하지만, 클러스터는 지정하지 마십시오)."},
        
        {"BSS.CMD.NODE.TITLE", "Business Space의 대상 노드"},
        {"BSS.CMD.NODE.DESC", "Business Space를 배치할 노드"}
        
	};

}
