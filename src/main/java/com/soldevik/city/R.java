package com.soldevik.city;

public final class R {

  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int city_name_athens = 0x7f140090;
    public static int city_name_atlanta = 0x7f140091;
    public static int city_name_austin = 0x7f140092;
    public static int city_name_barcelona = 0x7f140093;
    public static int city_name_basel = 0x7f140094;
    public static int city_name_berlin = 0x7f140095;
    public static int city_name_boston = 0x7f140096;
    public static int city_name_brussels = 0x7f140097;
    public static int city_name_cairo = 0x7f140098;
    public static int city_name_chicago = 0x7f140099;
    public static int city_name_copenhagen = 0x7f14009a;
    public static int city_name_dallas = 0x7f14009b;
    public static int city_name_denver = 0x7f14009c;
    public static int city_name_detroit = 0x7f14009d;
    public static int city_name_dubai = 0x7f14009e;
    public static int city_name_hong_kong = 0x7f14009f;
    public static int city_name_istanbul = 0x7f1400a0;
    public static int city_name_kansas_city = 0x7f1400a1;
    public static int city_name_lisbon = 0x7f1400a2;
    public static int city_name_london = 0x7f1400a3;
    public static int city_name_los_angeles = 0x7f1400a4;
    public static int city_name_luxembourg = 0x7f1400a5;
    public static int city_name_madrid = 0x7f1400a6;
    public static int city_name_malaga = 0x7f1400a7;
    public static int city_name_memphis = 0x7f1400a8;
    public static int city_name_mexico = 0x7f1400a9;
    public static int city_name_miami = 0x7f1400aa;
    public static int city_name_nashville = 0x7f1400ab;
    public static int city_name_new_york = 0x7f1400ac;
    public static int city_name_orlando = 0x7f1400ad;
    public static int city_name_paris = 0x7f1400ae;
    public static int city_name_portland = 0x7f1400af;
    public static int city_name_prague = 0x7f1400b0;
    public static int city_name_reno = 0x7f1400b1;
    public static int city_name_riyadh = 0x7f1400b2;
    public static int city_name_saint_luis = 0x7f1400b3;
    public static int city_name_san_diego = 0x7f1400b4;
    public static int city_name_san_francisco = 0x7f1400b5;
    public static int city_name_seattle = 0x7f1400b6;
    public static int city_name_singapore = 0x7f1400b7;
    public static int city_name_tampa = 0x7f1400b8;
    public static int city_name_tel_aviv = 0x7f1400b9;
    public static int city_name_tokyo = 0x7f1400ba;
    public static int city_name_tulsa = 0x7f1400bb;
    public static int city_name_twin_cities = 0x7f1400bc;
    public static int city_name_vienna = 0x7f1400bd;
    public static int city_name_washington = 0x7f1400be;
    public static int city_name_zurich = 0x7f1400bf;
  }
}
