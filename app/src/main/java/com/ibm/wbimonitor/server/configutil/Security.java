/*
 * Models one server's security configuration as a config object whose settings are read from the
 * persisted configuration on first request and kept in private fields afterwards. Each getter
 * passes an attribute-name constant to an inherited typed reader (boolean, integer or string) and
 * stores the result. Authentication aliases are handled as child objects: they are looked up by
 * type and alias name, listed by type, and created only after a lookup finds no alias of that
 * name. The parent link is resolved through the "parent" attribute, and no unique attribute name
 * is declared, so Server reaches its Security as the first child of that type.
 */
package com.ibm.wbimonitor.server.configutil;

import com.ibm.wbimonitor.server.configutil.interfaces.SecurityParent;
import com.ibm.websphere.management.Session;

import java.util.List;

import javax.management.ObjectName;

/**
 * This class represents a Security config object.  In WBM, there should be one instance per Server.
 * i.e.
 * 
 * NODE/server/Security
 * 
 * ...where NODE and server are the real names of the parent objects of this object.
 * 
 */
public class Security extends AbstractConfigObject<SecurityParent> {
  public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
  public static final String AUTHENTICATION_ALIASES_ATTRIBUTE_NAME = "authDataEntries";
  /**
   * These names are the keys handed to the typed attribute readers below, so each must match the
   * persisted attribute name exactly for its getter to find the value.
   */
  public static final String ATTRIBUTE_NAME_USE_LOCAL_SECURITY_SERVER = "useLocalSecurityServer";
  public static final String ATTRIBUTE_NAME_USE_DOMAIN_QUALIFIED_USER_NAMES = "useDomainQualifiedUserNames";
  public static final String ATTRIBUTE_NAME_ENABLED = "enabled";
  public static final String ATTRIBUTE_NAME_CACHE_TIMEOUT = "cacheTimeout";
  public static final String ATTRIBUTE_NAME_ISSUE_PERMISSION_WARNING = "issuePermissionWarning";
  public static final String ATTRIBUTE_NAME_ALLOW_ALL_PERMISSION_FOR_APPLICATION = "allowAllPermissionForApplication";
  public static final String ATTRIBUTE_NAME_ACTIVE_PROTOCOL = "activeProtocol";
  public static final String ATTRIBUTE_NAME_ENFORCE_JAVA2_SECURITY = "enforceJava2Security";
  public static final String ATTRIBUTE_NAME_ENABLE_JAVA2_SECURITY_RUNTIME_FILTERING = "enableJava2SecRuntimeFiltering";
  public static final String ATTRIBUTE_NAME_ENFORCE_FINE_GRAINED_JCA_SECURITY = "enforceFineGrainedJCASecurity";
  public static final String ATTRIBUTE_NAME_APP_ENABLED = "appEnabled";
  public static final String ATTRIBUTE_NAME_DYNAMICALLY_UPDATE_SSL = "dynamicallyUpdateSSLConfig";
  public static final String ATTRIBUTE_NAME_INTERNAL_SERVER_ID = "internalServerId";
  public static final String ATTRIBUTE_NAME_ALLOW_BASIC_AUTHENTICATION = "allowBasicAuth";
  
  /**
   * Cached attribute values, where null means not read yet. If a reader itself returns null, the
   * field stays null and that getter goes back to the configuration on every later call. Nothing
   * in this class clears a filled field, so a value once read stays for this object's life even if
   * the stored configuration changes.
   */
  private Boolean useLocalSecurityServer = null;
  private Boolean useDomainQualifiedUserNames = null;
  private Boolean enabled = null;
  private Integer cacheTimeout = null;
  private Boolean issuePermissionWarning = null;
  private Boolean allowAllPermissionForApplication = null;
  private String activeProtocol = null;
  private Boolean enforceJava2Security = null;
  private Boolean enableJava2SecRuntimeFiltering = null;
  private Boolean enforceFineGrainedJCASecurity = null;
  private Boolean appEnabled = null;
  private Boolean dynamicallyUpdateSSLConfig = null;
  private String internalServerId = null;
  private Boolean allowBasicAuth = null;
  
  /**
   * Built through the private constructor with no ObjectName or parent; it stands for the type
   * only, not for a persisted Security object.
   */
  public static final Security DUMMY = new Security();

  /**
   * This private constructor is only for use by a static, final, dummy/type holder object--
   * <b><i>not</i></b> by production code.
   */
  private Security() {
    super();
  }

  /**
   * This constructor is only for use by a listor instantiating an existing, persisted Security
   */
  protected Security(ObjectName name, SecurityParent parent) {
    super(name, parent);
  }
  
  /**
   * Rejects duplicates by looking the alias up first: if getAuthenticationAlias finds one named
   * "ops", a WBMManagementException is thrown; otherwise a new AuthenticationAlias is built with
   * this Security as its parent and returned.
   */
  public AuthenticationAlias createAuthenticationAlias(String alias) throws WBMManagementException {
    AuthenticationAlias retval = this.getAuthenticationAlias(alias);
    if (retval == null) {
      retval = new AuthenticationAlias(alias, this);
    } else {
      throw new WBMManagementException("AuthenticationAlias with name \"" + alias
          + "\" already exists!");
    }
    return retval;
  }

  /**
   * Lazy read, the same pattern every getter below follows: the attribute is read only while the
   * field is still null, and later calls return the stored value.
   */
  public Boolean isUseLocalSecurityServer() throws WBMManagementException {
    if(this.useLocalSecurityServer == null){
      this.useLocalSecurityServer = this
          .getBooleanAttribute(ATTRIBUTE_NAME_USE_LOCAL_SECURITY_SERVER);
    }
    return this.useLocalSecurityServer;
  }
  
  public Boolean isUseDomainQualifiedUserNames() throws WBMManagementException {
    if(this.useDomainQualifiedUserNames == null){
      this.useDomainQualifiedUserNames = this
          .getBooleanAttribute(ATTRIBUTE_NAME_USE_DOMAIN_QUALIFIED_USER_NAMES);
    }
    return this.useDomainQualifiedUserNames;
  }

  public Boolean isEnabled() throws WBMManagementException {
    if(this.enabled == null){
      this.enabled = this
          .getBooleanAttribute(ATTRIBUTE_NAME_ENABLED);
    }
    return this.enabled;
  }
  
  /**
   * Read through the integer reader, unlike the boolean flags around it; the value is returned as
   * stored, with no range check here.
   */
  public Integer getCacheTimeout() throws WBMManagementException {
    if(this.cacheTimeout == null){
      this.cacheTimeout = this
          .getIntegerAttribute(ATTRIBUTE_NAME_CACHE_TIMEOUT);
    }
    return this.cacheTimeout;
  }
  
  public Boolean isIssuePermissionWarning() throws WBMManagementException {
    if(this.issuePermissionWarning == null){
      this.issuePermissionWarning = this
          .getBooleanAttribute(ATTRIBUTE_NAME_ISSUE_PERMISSION_WARNING);
    }
    return this.issuePermissionWarning;
  }
  
  public Boolean isAllowAllPermissionForApplication() throws WBMManagementException {
    if(this.allowAllPermissionForApplication == null){
      this.allowAllPermissionForApplication = this
          .getBooleanAttribute(ATTRIBUTE_NAME_ALLOW_ALL_PERMISSION_FOR_APPLICATION);
    }
    return this.allowAllPermissionForApplication;
  }
  
  /**
   * One of two string-valued settings, read with the string reader and cached in the same way.
   */
  public String getActiveProtocol() throws WBMManagementException {
    if(this.activeProtocol == null){
      this.activeProtocol = this
          .getStringAttribute(ATTRIBUTE_NAME_ACTIVE_PROTOCOL);
    }
    return this.activeProtocol;
  }

  public Boolean isEnforceJava2Security() throws WBMManagementException {
    if(this.enforceJava2Security == null){
      this.enforceJava2Security = this
          .getBooleanAttribute(ATTRIBUTE_NAME_ENFORCE_JAVA2_SECURITY);
    }
    return this.enforceJava2Security;
  }
  
  public Boolean isEnableJava2SecRuntimeFiltering() throws WBMManagementException {
    if(this.enableJava2SecRuntimeFiltering == null){
      this.enableJava2SecRuntimeFiltering = this
          .getBooleanAttribute(ATTRIBUTE_NAME_ENABLE_JAVA2_SECURITY_RUNTIME_FILTERING);
    }
    return this.enableJava2SecRuntimeFiltering;
  }
  
  public Boolean isEnforceFineGrainedJCASecurity() throws WBMManagementException {
    if(this.enforceFineGrainedJCASecurity == null){
      this.enforceFineGrainedJCASecurity = this
          .getBooleanAttribute(ATTRIBUTE_NAME_ENFORCE_FINE_GRAINED_JCA_SECURITY);
    }
    return this.enforceFineGrainedJCASecurity;
  }
  
  public Boolean isAppEnabled() throws WBMManagementException {
    if(this.appEnabled == null){
      this.appEnabled = this
          .getBooleanAttribute(ATTRIBUTE_NAME_APP_ENABLED);
    }
    return this.appEnabled;
  }
  
  public Boolean isDynamicallyUpdateSSLConfig() throws WBMManagementException {
    if(this.dynamicallyUpdateSSLConfig == null){
      this.dynamicallyUpdateSSLConfig = this
          .getBooleanAttribute(ATTRIBUTE_NAME_DYNAMICALLY_UPDATE_SSL);
    }
    return this.dynamicallyUpdateSSLConfig;
  }

  public String getInternalServerId() throws WBMManagementException {
    if(this.internalServerId == null){
      this.internalServerId = this
          .getStringAttribute(ATTRIBUTE_NAME_INTERNAL_SERVER_ID);
    }
    return this.internalServerId;
  }

  public Boolean isAllowBasicAuthentication() throws WBMManagementException {
    if(this.allowBasicAuth == null){
      this.allowBasicAuth = this
          .getBooleanAttribute(ATTRIBUTE_NAME_ALLOW_BASIC_AUTHENTICATION);
    }
    return this.allowBasicAuth;
  }
  
  /**
   * Looks the child up by the authentication-alias type and its alias name;
   * createAuthenticationAlias treats a null result as meaning no such alias exists.
   */
  public AuthenticationAlias getAuthenticationAlias(String authenticationAliasAlias) throws WBMManagementException {
    return (AuthenticationAlias) getChild(ManagedConfigTypes.AUTHENTICATION_ALIAS, authenticationAliasAlias);
  }

  /**
   * Delegates to the shared helper with "parent" as the attribute that links this object to its
   * owning object.
   */
  @Override
  public ObjectName getParentObjectName(ObjectName myObjectName, ConfigServiceConnection theConnection, Session aSession) throws WBMManagementException {
    return getParentObjectNameHelper(myObjectName, "parent", theConnection, aSession);
  }

  public ManagedConfigTypes getType() {
    return ManagedConfigTypes.SECURITY;
  }

  /**
   * Returning null declares no naming attribute, so a Security is found by type alone, which fits
   * one instance per parent.
   */
  @Override
  public String getUniqueAttributeName() {
    return null;
  }

  /**
   * The inherited listing returns a wider list type; the unchecked cast holds as long as children
   * of the authentication-alias type are AuthenticationAlias objects.
   */
  @SuppressWarnings("unchecked")
  public List<AuthenticationAlias> listAllAuthenticationAliases() throws WBMManagementException {
    return (List<AuthenticationAlias>) listAllChildrenOfType(ManagedConfigTypes.AUTHENTICATION_ALIAS);
  }
}
