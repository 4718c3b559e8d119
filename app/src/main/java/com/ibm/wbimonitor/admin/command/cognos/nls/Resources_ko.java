/*
 * Supplies Korean display text for the Cognos administrative commands, keyed by strings that name
 * a command group, a command, or a command parameter, each with a TITLE and a DESCRIPTION entry.
 * The class extends ListResourceBundle, so the standard ResourceBundle lookup machinery calls
 * getContents, indexes the returned pairs by key, and answers getString requests made against a
 * Korean locale. Keys absent from this table are resolved through the bundle's parent chain, and
 * fail with MissingResourceException if no bundle has them. Lookup is by exact key text, so the
 * mixed casing seen here, upper-case COMMAND keys next to camel-case keys such as
 * wbmGetCognosStatus, must match the callers' spelling character for character.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * The class name follows the ResourceBundle naming convention of base name plus language suffix,
 * which is how getBundle finds it for a Korean locale; renaming it or moving its package breaks
 * that discovery.
 */
public class Resources_ko extends ListResourceBundle {
	
  /**
   * A plain public constant, not one of the bundle entries, so getString never returns it; being a
   * compile-time constant, its value is inlined into any class that reads it.
   */
  public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2013."; //$NON-NLS-1$

  /**
   * ListResourceBundle calls this when it first needs its lookup table and builds a key-to-value
   * map from the result, so the array is read once rather than on every getString call.
   */
  @Override
  protected Object[][] getContents() {
  
  	// The static array is initialized when the class loads, before any instance exists, so this
  	// forward reference to a field declared below is never null.
  	return resources;
  }
  
  /**
   * Each inner array must be exactly a String key followed by a non-null value; ListResourceBundle
   * casts element 0 to String and rejects null keys or values with an exception when building its
   * table. If a key appears twice, the later pair overwrites the earlier one in that map. Text
   * such as the bracketed default in the admin namespace title is only display text; nothing in
   * this class applies that default. When adding a command, supply both its TITLE and DESCRIPTION
   * keys so neither lookup falls through to another bundle.
   */
  private static final Object resources[][] = { 
  	
    {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "IBM Business Monitor Cognos 서비스 배치"},//$NON-NLS-1$
    {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION","IBM Business Monitor Cognos 배치 명령 및 태스크"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE","Cognos 서비스 배치"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION","Cognos 서비스 배치"},//$NON-NLS-1$
    {"COMMAND.WBMREMOVECOGNOSSERVICE.TITLE","Cognos 서비스 제거"},//$NON-NLS-1$
    {"COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION","Cognos 서비스 제거"},//$NON-NLS-1$
    {"COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE","Cognos 서비스 마이그레이션"},//$NON-NLS-1$
    {"COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION","Cognos 서비스 마이그레이션"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE", "Cognos 서비스의 대상 클러스터"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION", "Cognos 서비스를 배치할 클러스터(서버 또는 노드를 지정하지 마십시오.)"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE", "Cognos 서비스의 대상 서버"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION", "Cognos 서비스를 배치할 서버(노드도 지정하지만 클러스터는 지정하지 마십시오.)"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE", "Cognos 서비스의 대상 노드"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION", "Cognos 서비스를 배치할 노드(서버도 지정하지만, 클러스터는 지정하지 마십시오.)"},//$NON-NLS-1$    
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE", "컨텐츠 스토어의 데이터베이스 이름"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION", "Cognos 컨텐츠 스토어에 사용하는 데이터베이스 이름 또는 서비스 이름"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE", "컨텐츠 스토어 데이터베이스의 사용자 이름"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION", "Cognos 컨텐츠 스토어 데이터베이스에 액세스하는 데 사용하는 사용자 이름"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE", "데이터베이스 사용자의 비밀번호"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION", "Cognos 컨텐츠 스토어에 액세스하는 데 사용하는 사용자 이름의 비밀번호"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE", "Cognos 관리에 액세스하기 위한 네임스페이스[default=WBM_Provider]"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION", "Cognos 관리에 액세스하기 위해 사용하는 사용자 이름이 들어 있는 네임스페이스"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE", "Cognos 관리에 액세스하기 위한 사용자 이름"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION", "Cognos 관리에 액세스하는 데 사용하는 사용자 이름"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE", "Cognos 관리 사용자의 비밀번호"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "Cognos 관리에 액세스하는 데 사용하는 사용자 이름의 비밀번호"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE", "Cognos 설치 루트 디렉토리"},//$NON-NLS-1$
    {"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION", "Cognos가 설치된 루트 디렉토리(Cognos가 IBM Business Monitor로 설치되지 않은 경우 지정)"},//$NON-NLS-1$
    
    {"COMMAND.WBMSETCOGNOSDISPATCHER.TITLE", "Cognos 디스패처 URI"},//$NON-NLS-1$    
    {"COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION", "Cognos 디스패처 URI를 입력합니다."},//$NON-NLS-1$    
    {"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION", "프레임워크 관리자 명령을 Cognos로 보내는 데 사용하는 디스패처의 URI"},//$NON-NLS-1$    
    {"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE", "Cognos 디스패처 URI"},//$NON-NLS-1$    
    
    {"COMMAND.WBMCREATECOGNOSMEMBER.TITLE", "Cognos 클러스터 멤버 추가"},//$NON-NLS-1$
    {"COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION", "Cognos가 클러스터에 배치된 경우 Cognos 클러스터에 새 클러스터 멤버를 추가합니다."},//$NON-NLS-1$

    // SetCognosDatabaseUser
    {"wbmSetCognosDatabaseUser.TITLE", "Cognos 데이터베이스 사용자 이름 및 비밀번호 설정"},//$NON-NLS-1$
    {"wbmSetCognosDatabaseUser.DESCRIPTION", "Cognos 컨텐츠 스토어의 데이터베이스에 대한 액세스"},//$NON-NLS-1$

    // wbmSetCognosAdminUser
    {"wbmSetCognosAdminUser.TITLE", "Cognos 관리 사용자 및 비밀번호 설정"},//$NON-NLS-1$
    {"wbmSetCognosAdminUser.DESCRIPTION", "모니터 라이프사이클 조치에서 Cognos 관리 기능에 대한 액세스"},//$NON-NLS-1$

    // CreateCognosCubes
    {"wbmCreateCognosCubes.TITLE", "Cognos 서비스에서 큐브 작성"},//$NON-NLS-1$
    {"wbmCreateCognosCubes.DESCRIPTION", "Cognos 서비스에서 큐브 작성"},//$NON-NLS-1$

    // RemoveCognosCubes
    {"wbmRemoveCognosCubes.TITLE", "Cognos 서비스에서 큐브 제거"},//$NON-NLS-1$
    {"wbmRemoveCognosCubes.DESCRIPTION", "Cognos 서비스에서 큐브 제거"},//$NON-NLS-1$
    
    // PurgeCognosCubes
    {"wbmPurgeCognosCubes.TITLE", "Cognos 서비스에서 큐브 제거"},//$NON-NLS-1$
    {"wbmPurgeCognosCubes.DESCRIPTION", "Cognos 서비스에서 큐브 제거"},//$NON-NLS-1$
    
    // GetCognosCubes
    {"wbmGetCognosCubes.TITLE", "Cognos 서비스에서 큐브 가져오기"},//$NON-NLS-1$
    {"wbmGetCognosCubes.DESCRIPTION", "Cognos 서비스에서 큐브 가져오기"},//$NON-NLS-1$
    
    // GetCognosCubeStatus
    {"wbmGetCognosCubeStatus.TITLE", "큐브 상태 가져오기"},//$NON-NLS-1$
    {"wbmGetCognosCubeStatus.DESCRIPTION", "Cognos 서비스에서 큐브의 상태 가져오기"},//$NON-NLS-1$
    
    // GetCognosStatus
    {"wbmGetCognosStatus.TITLE", "Cognos 상태"},//$NON-NLS-1$
    {"wbmGetCognosStatus.DESCRIPTION", "Cognos 서비스의 상태 가져오기"},//$NON-NLS-1$
    
    // PublishCognosCubesAllVersion
    {"wbmPublishCognosCubesAllVersion.TITLE", "Cognos 서비스에서 모든 모니터링 모델 버전에 대한 Cognos 큐브 공개"},//$NON-NLS-1$
    {"wbmPublishCognosCubesAllVersion.DESCRIPTION", "Cognos 서비스에서 모든 모니터링 모델 버전에 대한 Cognos 큐브 공개"},//$NON-NLS-1$
    
    // UpdatePackageSecurity
    {"wbmUpdatePackageSecurity.TITLE", "Cognos 서비스에서 모든 모니터링 모델 버전을 위한 Cognos 패키지 보안 설정 업데이트"},//$NON-NLS-1$
    {"wbmUpdatePackageSecurity.DESCRIPTION", "Cognos 서비스에서 모든 모니터링 모델 버전을 위한 Cognos 패키지 보안 설정 업데이트"},//$NON-NLS-1$
    {"wbmClearCognosCache.TITLE", "Cognos에서 공개한 패키지에 대한 큐브 캐시 지우기"},//$NON-NLS-1$
    {"wbmClearCognosCache.DESCRIPTION", "Cognos에서 공개한 패키지에 대한 큐브 캐시 지우기"},//$NON-NLS-1$

    {"modelID.TITLE","모델 ID"}, //$NON-NLS-1$
    {"modelID.DESCRIPTION","모델 ID"}, //$NON-NLS-1$
    {"versionDate.TITLE","버전 날짜"}, //$NON-NLS-1$
    {"versionDate.DESCRIPTION", "Long 숫자 양식의 버전 날짜"}, //$NON-NLS-1$
    {"option.TITLE","상태 옵션"}, //$NON-NLS-1$
    {"option.DESCRIPTION","상태 옵션"}, //$NON-NLS-1$
    {"bitMode.TITLE", "플랫폼 아키텍처 비트 모드(32 또는 64)"}, //$NON-NLS-1$
    {"bitMode.DESCRIPTION", "플랫폼 아키텍처 비트 모드(32 또는 64)"}, //$NON-NLS-1$
    {"contextRoot.TITLE", "Cognos 애플리케이션에 사용된 컨텍스트 루트"}, //$NON-NLS-1$
    {"contextRoot.DESCRIPTION", "Cognos 애플리케이션에 사용된 컨텍스트 루트"}, //$NON-NLS-1$
  };

   
}
