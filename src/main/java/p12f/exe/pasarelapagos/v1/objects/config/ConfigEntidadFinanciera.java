package p12f.exe.pasarelapagos.v1.objects.config;

import java.util.Map;

import p12f.exe.pasarelapagos.v1.objects.Descripcion;

/**
 * Clase que almacena la configuración de una entidad financiera dentro una ConfigInstanciaPasarela.
 *
 */
public class ConfigEntidadFinanciera {

  /**
   * El OID de la entidad financiera
   */
  public String oid;

  /**
   * Si la entidad financiera está activa en la plataforma de Pago Telemático
   */
  public boolean activa = true;

  /**
   * El orden de la entidad financiera dentro la página de pago.
   */
  public int orden;

  /**
   * El título de la entidad financiera.
   */
  public Descripcion descripcion;

  /**
   * El mapa de imágenes  de la entidad financiera. La clave es el idioma.
   */
  public Map imagenes;

  /**
   * El mapa de URLs de la entidad financiera. La clave es el idioma.
   */
  public Map urls;

}
